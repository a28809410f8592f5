/*
 * Carries a single int count, set once by the constructor.
 */
package app.friendship;

public class CountHolder {

    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
