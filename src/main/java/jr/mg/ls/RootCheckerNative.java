/*
 * Exposes a static loaded flag and two methods implemented in native code.
 */
package jr.mg.ls;

public class RootCheckerNative {
	private static boolean libraryLoaded = false;
	
	public boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	public native int g3c1j0rbfdq6t6kqgd4l224j00(boolean reret);
	
	public native int v9p7vq5poq504394g3kb1tv0jn(Object[] obj);		
}
