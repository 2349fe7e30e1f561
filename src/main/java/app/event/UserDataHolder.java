package app.event;

import com.galravan.tools.entity.UserData;

/**
 * Sticky EventBus event: a user logged in; carries the user's data.
 */
public class UserDataHolder {
    private final UserData userData;

    public UserDataHolder(UserData userData) {
        this.userData = userData;
    }

    public UserData getUserData() {
        return userData;
    }
}
