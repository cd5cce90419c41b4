package com.telnenor.security;

import jr.mg.ls.InsecureSettingsActivity;

/**
 * The blocking warning screen TelnenorSecurity starts, with the same intent flags and extras as
 * SecurityGuard uses for InsecureSettingsActivity: that screen, under the name TelnenorSecurity uses.
 */
public class SecurityWarningActivity extends InsecureSettingsActivity {
}
