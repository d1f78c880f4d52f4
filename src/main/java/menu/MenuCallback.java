/*
 * Receives a closed menu with a flag for whether all menus close, and answers whether a picked
 * submenu was handled.
 */
package menu;

/** Told when a menu closes or a submenu is picked. */
public interface MenuCallback {
  void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

  boolean onSubMenuSelected(MenuModel subMenu);
}
