package payevent;

/**
 * Posted when the server pushes the first-sell countdown notice (push 800003): the pay pages
 * reload their first-sell offer.
 */
public class FirstSellPush {
}
