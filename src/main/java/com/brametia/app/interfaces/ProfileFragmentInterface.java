package com.brametia.app.interfaces;

/**
 * Actions of the profile screen, handled by its host.
 */
public interface ProfileFragmentInterface {
    void logout();

    void selectLanguage();
}
