package com.app.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of CommonTabLayout: its title and its icons when selected and not (0 for none).
 */
public class TabEntity implements CustomTabEntity {
    /**
     * Fields are final, so a tab's title and icons never change; a new entity is needed to show
     * different ones.
     */
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
