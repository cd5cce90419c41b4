package jr.mg.ls;

import android.content.Context;

/**
 * RootChecker under the name DeviceIntegrityChecker uses.
 */
public class RootBeerChecker extends RootChecker {

    public RootBeerChecker(Context context) {
        super(context);
    }
}
