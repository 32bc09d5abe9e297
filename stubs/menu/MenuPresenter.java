// Stand-in for a UI library type (not identifiable, not on Maven Central) that support/ResultCallback
// names: what shows a popup menu.
package menu;

public interface MenuPresenter {
}
