/*
 * Holds a name and three icon strings for one native sport entry, kept as a value in
 * HomePlatformEntity's map. It implements Serializable so it can go through Java serialization.
 */
package com.mt.jxf.data.model.entertainment.entity;

import java.io.Serializable;

public class IconData implements Serializable {
    private String name;
    private String home_icon;
    private String selectedIcon;
    private String unselectedIcon;

    public String getHome_icon() {
        return home_icon;
    }

    public String getName() {
        return name;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public void setHome_icon(String home_icon) {
        this.home_icon = home_icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
