/*
 * Represents a Java crash report made of one or more files under a given identifier. Headers start
 * as a copy of ReportHeaders.DEFAULT_HEADERS and are handed out read-only. The first file serves
 * as the main file, and its name as the report's file name. remove deletes every file, logging
 * each path first.
 */
package unnamed;

import com.crashlytics.android.core.Report;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CachedCrashReport
  implements Report
{
  public final Map<String, String> customHeaders;
  public final File[] files;
  public final String identifier;
  
  public CachedCrashReport(String identifier, File[] files)
  {
    this.files = files;
    // A fresh HashMap, so changes to this report's headers leave the shared defaults untouched.
    customHeaders = new HashMap<>(ReportHeaders.DEFAULT_HEADERS);
    this.identifier = identifier;
  }
  
  @Override
  public Map<String, String> a()
  {
    return Collections.unmodifiableMap(customHeaders);
  }
  
  @Override
  public String b()
  {
    return identifier;
  }
  
  @Override
  public File c()
  {
    // Assumes files has at least one element; an empty array throws ArrayIndexOutOfBoundsException
    // here and in getFileName.
    return files[0];
  }
  
  @Override
  public File[] d()
  {
    return files;
  }
  
  @Override
  public String getFileName()
  {
    return files[0].getName();
  }
  
  @Override
  public Report.Type getType()
  {
    return Report.Type.JAVA;
  }
  
  @Override
  public void remove()
  {
    File[] reportFiles = files;
    int count = reportFiles.length;
    int index = 0;
    while (index < count)
    {
      File file = reportFiles[index];
      Fabric.getLogger().d("CrashlyticsCore", "Removing invalid report file at " + file.getPath());
      // The boolean from delete is ignored, so a file that cannot be deleted is passed over
      // without a log line.
      file.delete();
      index++;
    }
  }
}
