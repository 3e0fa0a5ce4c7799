package home;

/**
 * The older HomeActivity, as its presenter sees it.
 */
public interface HomeView {
}
