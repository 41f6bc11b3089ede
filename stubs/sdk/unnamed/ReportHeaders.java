// Stand-in for a Crashlytics/Fabric crash-reporting SDK class (not served) that its fragments here name unqualified: report request headers.
package unnamed;

import java.util.Collections;
import java.util.Map;

public class ReportHeaders {
    public static final Map<String, String> DEFAULT_HEADERS = Collections.emptyMap();
}
