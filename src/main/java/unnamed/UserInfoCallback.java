/*
 * Report write action that writes the user's id, name and email from UserMetaData to the session
 * output through SessionDataWriter.writeAppInfo.
 */
package unnamed;

import com.crashlytics.android.core.UserMetaData;

public class UserInfoCallback implements ReportWriter.WriteAction
{
    public final ReportWriter owner;
    public final UserMetaData userMetaData;
    
    public UserInfoCallback(final ReportWriter owner, final UserMetaData userMetaData) {
        this.owner = owner;
        this.userMetaData = userMetaData;
    }
    
    @Override
    public void writeTo(final SessionOutput output) throws Exception {
        // Any exception from the writer propagates to whoever calls writeTo.
        SessionDataWriter.writeAppInfo(output, this.userMetaData.id, this.userMetaData.name, this.userMetaData.email);
    }
}
