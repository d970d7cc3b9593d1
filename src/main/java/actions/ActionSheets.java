package actions;

import app.shape.AppSheetHelper;

/**
 * Entry points of the action-list bottom sheet ("action_list_bottom_sheet"): the selection bar's
 * More list is shown through LIST_SHEET.
 */
public final class ActionSheets {
    public static final AppSheetHelper LIST_SHEET = new AppSheetHelper(0);

    private ActionSheets() {
    }
}
