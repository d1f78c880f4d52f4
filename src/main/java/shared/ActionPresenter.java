/*
 * Ties a MenuModel to the MenuCallback that is told of closes and submenu picks. Both are fixed at
 * construction.
 */
package shared;

import menu.MenuCallback;
import menu.MenuModel;

/** Presents a menu's actions and reports to the callback. */
public final class ActionPresenter {
  public final MenuModel menu;
  public final MenuCallback callback;

  public ActionPresenter(MenuModel menu, MenuCallback callback) {
    this.menu = menu;
    this.callback = callback;
  }
}
