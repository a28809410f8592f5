/*
 * Ordered list of named parameters, with lookup by name and typed conversions of the matching
 * value's string form.
 */
package jsbridge;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ParamList {
    public List<Param> items = new ArrayList<>(2);

    /**
     * Null items are refused, and the refusal is reported by returning false.
     */
    public boolean add(Param item) {
        if(item == null) {
            return false;
        } else {
            this.items.add(item);
            return true;
        }
    }

    public List<Param> getItems() {
        return this.items;
    }

    public boolean getBoolean(String param) {
        // A missing parameter reads as false, because parseBoolean treats null as false.
        return Boolean.parseBoolean(this.getString(param));
    }

    public int getInt(String param) {
        // Throws NumberFormatException when the parameter is missing or is not an integer string,
        // e.g. "3.0".
        return Integer.parseInt(this.getString(param));
    }

    public long getLong(String param) {
        return StringUtils.parseLong(this.getString(param));
    }

    /**
     * A linear scan that returns the first item with the given name, so an earlier duplicate
     * shadows later ones. A null name or no match gives null.
     */
    public Object getParam(String param) {
        if(param != null) {
            int size = this.items.size();

            for(int i = 0; i < size; ++i) {
                Param item = this.items.get(i);
                if(item != null && item.getName().equals(param)) {
                    return item.getValue();
                }
            }
        }

        return null;
    }

    public String getString(String param) {
        Object value = this.getParam(param);
        return value == null?null:value.toString();
    }

    /**
     * A stored JsonNull still counts as present, because only Java null is treated as absent.
     */
    public boolean has(String param) {
        return this.getParam(param) != null;
    }

    public int size() {
        return this.items.size();
    }

    @Override
    public String toString() {
        return this.items.toString();
    }
}
