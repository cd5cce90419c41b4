package jr.mg.ls;

/**
 * The security state that DeviceIntegrityChecker and DeveloperOptionsActivity record into:
 * mFindHackingTypes and mAppContext are SecurityGuard's own static fields, so their findings land
 * in the same list SecurityGuard reads.
 */
public class SecurityState extends SecurityGuard {
}
