package home;

/**
 * What the older HomeActivity asks of its presenter. MainViewModel is the one implementation.
 */
public interface HomePresenter {
    void attachView(HomeView view);

    void detachView();

    void registerPushToken(String token, String uuid, String appCheckToken);

    boolean isPremium();
}
