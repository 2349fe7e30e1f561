package app.event;

import com.galravan.tools.entity.UserData;

/**
 * Sticky EventBus event: the current user's data changed (refreshed, VIP activated, nick, mail or
 * phone edited); carries the new data.
 */
public class UserDataWrapper {
    private final UserData userData;

    public UserDataWrapper(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }
}
