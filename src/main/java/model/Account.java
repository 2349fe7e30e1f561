package model;

/**
 * One entry of the account book as the contact list shows it: the initial it is sorted under,
 * the description (site or app) and the user name.
 */
public class Account {
    private String firstchar;
    private String description;
    private String username;

    public Account() {
    }

    public Account(String firstchar, String description, String username) {
        this.firstchar = firstchar;
        this.description = description;
        this.username = username;
    }

    public String getFirstchar() {
        return firstchar;
    }

    public String getDescription() {
        return description;
    }

    public String getUsername() {
        return username;
    }
}
