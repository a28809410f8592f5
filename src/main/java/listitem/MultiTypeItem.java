package listitem;

/**
 * A list item that tells which of the registered holder types shows it (TalentAdapter).
 */
public interface MultiTypeItem {
    int getItemType();
}
