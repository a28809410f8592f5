package events;

/**
 * Posted sticky once AppsFlyer's conversion data has set the ad channel (AppIdUtil); the home
 * dialog queue then adds the channel dialog.
 */
public class AppsFlyerConversionEvent {
}
