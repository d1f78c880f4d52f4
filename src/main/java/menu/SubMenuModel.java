/*
 * getRootMenu recurses through parentMenu, so a chain of submenus resolves to the first menu above
 * it that returns itself.
 */
package menu;

/** A submenu opened from an item of its parent menu. */
public final class SubMenuModel extends MenuModel {
  public final MenuModel parentMenu;
  public final Object item;

  public SubMenuModel(MenuModel parentMenu, Object item) {
    this.parentMenu = parentMenu;
    this.item = item;
  }

  @Override
  public MenuModel getRootMenu() {
    return parentMenu.getRootMenu();
  }
}
