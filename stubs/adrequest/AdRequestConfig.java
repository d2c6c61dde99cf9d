// Stand-in for Google's ads SDK ad request.
package adrequest;

import android.os.Bundle;

public final class AdRequestConfig {
    public final Bundle requestData = new Bundle();
}
