// Stand-in for the FloatMenu popup library (com.noober.floatmenu, not served by any registry): only
// what the chat module calls, written from its callers.
package com.noober.floatmenu;

/** One entry of a float menu: its title, id and icon. Setters return the item for chaining. */
public class MenuItem {
    private String item;
    private int itemId;
    private int itemResId;

    public String getItem() {
        return item;
    }

    public MenuItem setItem(String item) {
        this.item = item;
        return this;
    }

    public int getItemId() {
        return itemId;
    }

    public MenuItem setItemId(int itemId) {
        this.itemId = itemId;
        return this;
    }

    public int getItemResId() {
        return itemResId;
    }

    public MenuItem setItemResId(int itemResId) {
        this.itemResId = itemResId;
        return this;
    }
}
