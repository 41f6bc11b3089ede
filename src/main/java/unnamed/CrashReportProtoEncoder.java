/*
 * Serializes crash session data in protobuf wire format through ProtoWriter. Each nested write
 * method opens a length-delimited field (writeTag with wire type 2), writes the byte length from a
 * matching sizeOf method, then writes the child fields. The sizeOf methods return only the body
 * size, and callers add the tag size and the length-varint size. writeCrashEvent is the deepest
 * path: it nests execution data (threads, exception chain, signal and app info, attributes),
 * device state and optional log data. Each size method must skip exactly the fields its write
 * method skips, or the declared lengths will not match the bytes written.
 */
package unnamed;

import android.app.ActivityManager.RunningAppProcessInfo;

import com.crashlytics.android.core.LogFileManager;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.IdManager.DeviceIdentifierType;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class CrashReportProtoEncoder {
    /**
     * Shared fixed values: "0" fills both signal-data strings, and UNITY is written as the
     * platform name next to a Unity version.
     */
    public static final ProtoBytes ZERO = ProtoBytes.fromString("0");
    public static final ProtoBytes UNITY = ProtoBytes.fromString("Unity");

    /**
     * Writes three bare fields with no enclosing tag or length; name goes to field 1 and
     * identifier to field 2, the reverse of the parameter order.
     */
    public static void writeUserInfo(ProtoWriter writer, String identifier, String name, long timestamp) throws Exception {
        writer.writeBytes(1, ProtoBytes.fromString(name));
        writer.writeBytes(2, ProtoBytes.fromString(identifier));
        writer.writeUInt64(3, timestamp);
    }

    /**
     * Body size of a one-field wrapper holding value at field 1, used for the nested API key
     * message; with standard varint sizes a 32-byte value costs 1 tag byte, 1 length byte and 32
     * bytes, so 34.
     */
    public static int sizeOfStringField(ProtoBytes value) {
        int size = 0 + ProtoWriter.computeBytesSize(1, value);
        return size;
    }

    /**
     * Writes the session event at top-level field 7. Every string except unityVersion is converted
     * unconditionally; a non-null Unity version adds the platform name at field 8 and the version
     * at field 9.
     */
    public static void writeSessionEvent(ProtoWriter writer,
                                         String appIdentifier,
                                         String apiKey,
                                         String versionCode,
                                         String versionName,
                                         String installUuid,
                                         int deliveryMechanism,
                                         String unityVersion) throws Exception {
        ProtoBytes appIdentifierBytes = ProtoBytes.fromString(appIdentifier);
        ProtoBytes apiKeyBytes = ProtoBytes.fromString(apiKey);
        ProtoBytes versionCodeBytes = ProtoBytes.fromString(versionCode);
        ProtoBytes versionNameBytes = ProtoBytes.fromString(versionName);
        ProtoBytes installUuidBytes = ProtoBytes.fromString(installUuid);
        ProtoBytes unityVersionBytes = null;
        if (unityVersion != null) {
            unityVersionBytes = ProtoBytes.fromString(unityVersion);
        }

        // The length written here must equal what the following writes produce, so
        // sizeOfSessionEvent follows the same order and the same Unity condition, since
        // unityVersionBytes is null exactly when unityVersion is.
        writer.writeTag(7, 2);
        writer.writeRawVarint32(sizeOfSessionEvent(appIdentifierBytes, apiKeyBytes, versionCodeBytes, versionNameBytes, installUuidBytes, deliveryMechanism, unityVersionBytes));
        writer.writeBytes(1, appIdentifierBytes);
        writer.writeBytes(2, versionCodeBytes);
        writer.writeBytes(3, versionNameBytes);
        // Field 5 is a nested message whose only field, 1, holds the API key, so its own tag and
        // length come before the key bytes.
        writer.writeTag(5, 2);
        writer.writeRawVarint32(sizeOfStringField(apiKeyBytes));
        writer.writeBytes(1, apiKeyBytes);
        writer.writeBytes(6, installUuidBytes);
        if (unityVersion != null) {
            writer.writeBytes(8, UNITY);
            writer.writeBytes(9, unityVersionBytes);
        }

        writer.writeEnum(10, deliveryMechanism);
    }

    /**
     * Writes top-level field 8: a fixed enum value 3 at field 1, the OS and build version strings,
     * and the rooted flag.
     */
    public static void writeBooleanMetadata(ProtoWriter writer, String osVersion, String buildVersion, boolean rooted) throws Exception {
        ProtoBytes osVersionBytes = ProtoBytes.fromString(osVersion);
        ProtoBytes buildVersionBytes = ProtoBytes.fromString(buildVersion);
        writer.writeTag(8, 2);
        writer.writeRawVarint32(sizeOfBooleanMetadata(osVersionBytes, buildVersionBytes, rooted));
        writer.writeEnum(1, 3);
        writer.writeBytes(2, osVersionBytes);
        writer.writeBytes(3, buildVersionBytes);
        writer.writeBool(4, rooted);
    }

    /**
     * Device info at top-level field 9. Model, manufacturer and model class may be null. Each is
     * left out when null.
     */
    public static void writeDeviceInfo(ProtoWriter writer, int architecture, String model, int processorCount, long totalRam, long diskSpace, boolean emulator, Map<DeviceIdentifierType, String> deviceIds, int state, String manufacturer, String modelClass) throws Exception {
        ProtoBytes modelBytes = toProtoBytesOrNull(model);
        ProtoBytes modelClassBytes = toProtoBytesOrNull(modelClass);
        ProtoBytes manufacturerBytes = toProtoBytesOrNull(manufacturer);
        writer.writeTag(9, 2);
        // sizeOfDeviceInfo skips the same null byte values, so this length matches the optional
        // fields 4, 13 and 14 written below.
        writer.writeRawVarint32(sizeOfDeviceInfo(architecture, modelBytes, processorCount, totalRam, diskSpace, emulator, deviceIds, state, manufacturerBytes, modelClassBytes));
        writer.writeEnum(3, architecture);
        if (modelBytes != null) {
            writer.writeBytes(4, modelBytes);
        }
        writer.writeUInt32(5, processorCount);
        writer.writeUInt64(6, totalRam);
        writer.writeUInt64(7, diskSpace);
        writer.writeBool(10, emulator);
        // Each device identifier entry becomes its own nested message at field 11, holding the
        // type's protobufIndex as an enum and the value as bytes; an empty map writes none. The
        // size pass iterates the map separately, but a sum does not depend on iteration order.
        Iterator iterator = deviceIds.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            writer.writeTag(11, 2);
            writer.writeRawVarint32(sizeOfDeviceId((DeviceIdentifierType) entry.getKey(), (String) entry.getValue()));
            writer.writeEnum(1, ((DeviceIdentifierType) entry.getKey()).protobufIndex);
            writer.writeBytes(2, ProtoBytes.fromString((String) entry.getValue()));
        }

        writer.writeUInt32(12, state);
        if (manufacturerBytes != null) {
            writer.writeBytes(13, manufacturerBytes);
        }

        if (modelClassBytes != null) {
            writer.writeBytes(14, modelClassBytes);
        }

    }

    /**
     * Writes app info at top-level field 6. A null name becomes an empty string and is always
     * written; version and build are left out when null. The length is summed inline here with the
     * same null checks that guard the writes below.
     */
    public static void writeAppInfo(ProtoWriter writer, String name, String version, String build) throws Exception {
        ProtoBytes nameBytes = ProtoBytes.fromString(name == null ? "" : name);
        ProtoBytes versionBytes = toProtoBytesOrNull(version);
        ProtoBytes buildBytes = toProtoBytesOrNull(build);
        int size = 0 + ProtoWriter.computeBytesSize(1, nameBytes);
        if (version != null) {
            size += ProtoWriter.computeBytesSize(2, versionBytes);
        }

        if (build != null) {
            size += ProtoWriter.computeBytesSize(3, buildBytes);
        }

        writer.writeTag(6, 2);
        writer.writeRawVarint32(size);
        writer.writeBytes(1, nameBytes);
        if (version != null) {
            writer.writeBytes(2, versionBytes);
        }

        if (build != null) {
            writer.writeBytes(3, buildBytes);
        }

    }

    /**
     * Writes the crash event at top-level field 10: timestamp, type, then execution data (field
     * 3), device state (field 5) and log data (field 6, only when log bytes exist). The
     * exception-chain depth limit is fixed at 8 in both the size call and the write call.
     */
    public static void writeCrashEvent(ProtoWriter writer, long timestamp, String type, ThrowableNode exception, Thread thread, StackTraceElement[] stackTrace, Thread[] otherThreads, List<StackTraceElement[]> otherStackTraces, Map<String, String> customAttributes, LogFileManager logFileManager, RunningAppProcessInfo processInfo, int orientation, String packageName, String buildId, Float batteryLevel, int batteryVelocity, boolean proximityOn, long usedRam, long diskUsed) throws Exception {
        ProtoBytes packageNameBytes = ProtoBytes.fromString(packageName);
        // Dashes are stripped from the build ID, so "ab-12-cd" is written as "ab12cd"; a null
        // build ID leaves app-info field 4 out.
        ProtoBytes buildIdBytes = buildId == null ? null : ProtoBytes.fromString(buildId.replace("-", ""));
        ProtoBytes logBytes = logFileManager.b();
        // Missing log data is only logged at debug level; the event is still written, just without
        // its log part.
        if (logBytes == null) {
            Fabric.getLogger().d("CrashlyticsCore", "No log data to include with this event.");
        }

        logFileManager.a();
        writer.writeTag(10, 2);
        // The whole event is sized before its first byte is written, and each nested writer sizes
        // its own part again, so deep parts such as frames are measured several times.
        writer.writeRawVarint32(sizeOfCrashEvent(timestamp, type, exception, thread, stackTrace, otherThreads, otherStackTraces, 8, customAttributes, processInfo, orientation, packageNameBytes, buildIdBytes, batteryLevel, batteryVelocity, proximityOn, usedRam, diskUsed, logBytes));
        writer.writeUInt64(1, timestamp);
        writer.writeBytes(2, ProtoBytes.fromString(type));
        writeExecutionData(writer, exception, thread, stackTrace, otherThreads, otherStackTraces, 8, packageNameBytes, buildIdBytes, customAttributes, processInfo, orientation);
        writeDeviceState(writer, batteryLevel, batteryVelocity, proximityOn, orientation, usedRam, diskUsed);
        writeLogData(writer, logBytes);
    }

    /**
     * Writes execution data at field 3 of the event: threads and frames (field 1), custom
     * attributes (repeated field 2), a process flag (field 3) and orientation (field 4).
     */
    public static void writeExecutionData(ProtoWriter writer, ThrowableNode exception, Thread thread, StackTraceElement[] stackTrace, Thread[] otherThreads, List<StackTraceElement[]> otherStackTraces, int maxDepth, ProtoBytes packageNameBytes, ProtoBytes buildIdBytes, Map<String, String> customAttributes, RunningAppProcessInfo processInfo, int orientation) throws Exception {
        writer.writeTag(3, 2);
        writer.writeRawVarint32(sizeOfExecutionData(exception, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, packageNameBytes, buildIdBytes, customAttributes, processInfo, orientation));
        writeThreadsAndFrames(writer, exception, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, packageNameBytes, buildIdBytes);
        // An empty or null map writes nothing; the size pass likewise adds nothing for a null map
        // and its loop adds nothing for an empty one.
        if (customAttributes != null && !customAttributes.isEmpty()) {
            writeCustomAttributes(writer, customAttributes);
        }

        if (processInfo != null) {
            // 100 is Android's foreground importance value, so this flag is true when the process
            // was not in the foreground; a null processInfo leaves field 3 out.
            writer.writeBool(3, processInfo.importance != 100);
        }

        writer.writeUInt32(4, orientation);
    }

    /**
     * Writes field 1 of execution data. The crashed thread comes first with importance 4 and its
     * frames flagged; other threads follow with importance 0. otherStackTraces is read at the same
     * index as otherThreads, so it needs at least as many entries.
     */
    public static void writeThreadsAndFrames(ProtoWriter writer, ThrowableNode exception, Thread thread, StackTraceElement[] stackTrace, Thread[] otherThreads, List<StackTraceElement[]> otherStackTraces, int maxDepth, ProtoBytes packageNameBytes, ProtoBytes buildIdBytes) throws Exception {
        writer.writeTag(1, 2);
        writer.writeRawVarint32(
                sizeOfThreadsAndFrames(
                        exception,
                        thread,
                        stackTrace, otherThreads,
                        otherStackTraces,
                        maxDepth,
                        packageNameBytes,
                        buildIdBytes));
        writeThread(writer, thread, stackTrace, 4, true);

        for (int i = 0, count = otherThreads.length; i < count; ++i) {
            writeThread(writer, otherThreads[i], otherStackTraces.get(i), 0, false);
        }

        // The top exception starts at depth 1 under field 2; causes nest under field 6.
        writeExceptionChain(writer, exception, 1, maxDepth, 2);
        // Signal data at field 3 always holds the fixed values "0", "0" and 0.
        writer.writeTag(3, 2);
        writer.writeRawVarint32(sizeOfSignalData());
        writer.writeBytes(1, ZERO);
        writer.writeBytes(2, ZERO);
        writer.writeUInt64(3, 0L);
        // App info at field 4: two zero values, the package name, and the dash-free build ID when
        // present.
        writer.writeTag(4, 2);
        writer.writeRawVarint32(sizeOfAppInfo(packageNameBytes, buildIdBytes));
        writer.writeUInt64(1, 0L);
        writer.writeUInt64(2, 0L);
        writer.writeBytes(3, packageNameBytes);
        if (buildIdBytes != null) {
            writer.writeBytes(4, buildIdBytes);
        }

    }

    /**
     * Each entry becomes a nested message at repeated field 2 with the key at 1 and the value at
     * 2; a null value is written as an empty string, which sizeOfCustomAttribute also counts that
     * way.
     */
    public static void writeCustomAttributes(ProtoWriter writer, Map<String, String> attributes) throws Exception {
        Iterator iterator = attributes.entrySet().iterator();

        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            writer.writeTag(2, 2);
            writer.writeRawVarint32(sizeOfCustomAttribute((String) entry.getKey(), (String) entry.getValue()));
            writer.writeBytes(1, ProtoBytes.fromString((String) entry.getKey()));
            String value = (String) entry.getValue();
            if (value == null) {
                value = "";
            }

            writer.writeBytes(2, ProtoBytes.fromString(value));
        }

    }

    /**
     * Writes one throwable node as a nested message under fieldNumber (2 for the top, 6 for each
     * cause): class name, optional message, every frame at field 4 flagged as crashed, then its
     * cause. Example with maxDepth 8 and a ten-node chain: nodes at depths 1 to 8 are written
     * nested, and the eighth writes a count of 2 at field 7 for the two causes beyond it.
     */
    public static void writeExceptionChain(ProtoWriter writer, ThrowableNode exception, int depth, int maxDepth, int fieldNumber) throws Exception {
        writer.writeTag(fieldNumber, 2);
        writer.writeRawVarint32(sizeOfExceptionChain(exception, depth, maxDepth));
        writer.writeBytes(1, ProtoBytes.fromString(exception.className));
        String message = exception.message;
        if (message != null) {
            writer.writeBytes(3, ProtoBytes.fromString(message));
        }

        StackTraceElement[] frames = exception.stackTrace;
        int frameCount = frames.length;

        int count;
        for (count = 0; count < frameCount; ++count) {
            StackTraceElement element = frames[count];
            writeFrame(writer, 4, element, true);
        }

        ThrowableNode cause = exception.cause;
        if (cause != null) {
            if (depth < maxDepth) {
                writeExceptionChain(writer, cause, depth + 1, maxDepth, 6);
            } else {
                // Past the depth limit only the number of remaining causes is written
                for (count = 0; cause != null; cause = cause.cause) {
                    ++count;
                }

                writer.writeUInt32(7, count);
            }
        }

    }

    /**
     * Writes one thread as a nested message at field 1: its name, the importance value and each
     * frame at field 3. frames must be non-null; an empty array writes only name and importance.
     */
    public static void writeThread(ProtoWriter writer, Thread thread, StackTraceElement[] frames, int importance, boolean crashed) throws Exception {
        writer.writeTag(1, 2);
        writer.writeRawVarint32(sizeOfThread(thread, frames, importance, crashed));
        writer.writeBytes(1, ProtoBytes.fromString(thread.getName()));
        writer.writeUInt32(2, importance);
        StackTraceElement[] elements = frames;
        int count = frames.length;

        for (int i = 0; i < count; ++i) {
            StackTraceElement element = elements[i];
            writeFrame(writer, 3, element, crashed);
        }

    }

    public static void writeFrame(ProtoWriter writer, int fieldNumber, StackTraceElement element, boolean crashed) throws Exception {
        writer.writeTag(fieldNumber, 2);
        writer.writeRawVarint32(sizeOfFrame(element, crashed));
        if (element.isNativeMethod()) {
            writer.writeUInt64(1, (long) Math.max(element.getLineNumber(), 0));
        } else {
            writer.writeUInt64(1, 0L);
        }

        // The symbol joins class and method with a dot, as in "Foo.bar"; a null file name leaves
        // field 3 out.
        writer.writeBytes(2, ProtoBytes.fromString(element.getClassName() + "." + element.getMethodName()));
        if (element.getFileName() != null) {
            writer.writeBytes(3, ProtoBytes.fromString(element.getFileName()));
        }

        if (!element.isNativeMethod() && element.getLineNumber() > 0) {
            writer.writeUInt64(4, (long) element.getLineNumber());
        }

        writer.writeUInt32(5, crashed ? 4 : 0);
    }

    /**
     * Writes device state at field 5. A null battery level leaves field 1 out; velocity is a
     * zigzag signed varint, so -1 takes one byte rather than ten.
     */
    public static void writeDeviceState(ProtoWriter writer, Float batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long usedRam, long diskUsed) throws Exception {
        writer.writeTag(5, 2);
        writer.writeRawVarint32(
                sizeOfDeviceState(
                        batteryLevel,
                        batteryVelocity,
                        proximityOn,
                        orientation,
                        usedRam,
                        diskUsed));
        if (batteryLevel != null) {
            writer.writeFloat(1, batteryLevel.floatValue());
        }

        writer.writeSInt32(2, batteryVelocity);
        writer.writeBool(3, proximityOn);
        writer.writeUInt32(4, orientation);
        writer.writeUInt64(5, usedRam);
        writer.writeUInt64(6, diskUsed);
    }

    /**
     * Writes field 6 only when log bytes exist; for null nothing is written, and sizeOfCrashEvent
     * adds nothing either.
     */
    public static void writeLogData(ProtoWriter writer, ProtoBytes logBytes) throws Exception {
        if (logBytes != null) {
            writer.writeTag(6, 2);
            writer.writeRawVarint32(sizeOfLogData(logBytes));
            writer.writeBytes(1, logBytes);
        }

    }

    /**
     * Body size of the session event in writeSessionEvent's order; the API key counts as a nested
     * message, adding its field-5 tag, its length varint and its one-field body.
     */
    public static int sizeOfSessionEvent(ProtoBytes appIdentifierBytes,
                                         ProtoBytes apiKeyBytes,
                                         ProtoBytes versionCodeBytes,
                                         ProtoBytes versionNameBytes,
                                         ProtoBytes installUuidBytes,
                                         int deliveryMechanism,
                                         ProtoBytes unityVersionBytes) {
        int size = 0 + ProtoWriter.computeBytesSize(1, appIdentifierBytes) + ProtoWriter.computeBytesSize(2, versionCodeBytes) + ProtoWriter.computeBytesSize(3, versionNameBytes);
        int apiKeySize = sizeOfStringField(apiKeyBytes);
        size = size + ProtoWriter.computeTagSize(5) + ProtoWriter.computeRawVarint32Size(apiKeySize) + apiKeySize;
        size += ProtoWriter.computeBytesSize(6, installUuidBytes);
        if (unityVersionBytes != null) {
            size += ProtoWriter.computeBytesSize(8, UNITY) + ProtoWriter.computeBytesSize(9, unityVersionBytes);
        }

        size += ProtoWriter.computeEnumSize(10, deliveryMechanism);
        return size;
    }

    /**
     * Follows writeBooleanMetadata field for field, including the fixed enum value 3 at field 1.
     */
    public static int sizeOfBooleanMetadata(ProtoBytes osVersionBytes, ProtoBytes buildVersionBytes, boolean rooted) {
        int size = 0 + ProtoWriter.computeEnumSize(1, 3) + ProtoWriter.computeBytesSize(2, osVersionBytes) + ProtoWriter.computeBytesSize(3, buildVersionBytes);
        size += ProtoWriter.computeBoolSize(4, rooted);
        return size;
    }

    /**
     * Body size of one device identifier message; its field-11 tag and length are added by the
     * caller.
     */
    public static int sizeOfDeviceId(DeviceIdentifierType type, String value) {
        int size = ProtoWriter.computeEnumSize(1, type.protobufIndex);
        size += ProtoWriter.computeBytesSize(2, ProtoBytes.fromString(value));
        return size;
    }

    /**
     * Follows writeDeviceInfo: a null model, manufacturer or model class adds 0, and a null map
     * adds nothing.
     */
    public static int sizeOfDeviceInfo(int architecture, ProtoBytes modelBytes, int processorCount, long totalRam, long diskSpace, boolean emulator, Map<DeviceIdentifierType, String> deviceIds, int state, ProtoBytes manufacturerBytes, ProtoBytes modelClassBytes) {
        int size = 0 + ProtoWriter.computeEnumSize(3, architecture) + (modelBytes == null ? 0 : ProtoWriter.computeBytesSize(4, modelBytes)) + ProtoWriter.computeUInt32Size(5, processorCount) + ProtoWriter.computeUInt64Size(6, totalRam) + ProtoWriter.computeUInt64Size(7, diskSpace) + ProtoWriter.computeBoolSize(10, emulator);
        if (deviceIds != null) {
            Iterator iterator = deviceIds.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                int idSize = sizeOfDeviceId((DeviceIdentifierType) entry.getKey(), (String) entry.getValue());
                size += ProtoWriter.computeTagSize(11) + ProtoWriter.computeRawVarint32Size(idSize) + idSize;
            }
        }

        size += ProtoWriter.computeUInt32Size(12, state);
        size += manufacturerBytes == null ? 0 : ProtoWriter.computeBytesSize(13, manufacturerBytes);
        size += modelClassBytes == null ? 0 : ProtoWriter.computeBytesSize(14, modelClassBytes);
        return size;
    }

    /**
     * Body size of the app-info message inside threads and frames; each of the two zero values
     * costs 2 bytes under standard encoding, one for the tag and one for the value.
     */
    public static int sizeOfAppInfo(ProtoBytes packageNameBytes, ProtoBytes buildIdBytes) {
        int size = 0 + ProtoWriter.computeUInt64Size(1, 0L) + ProtoWriter.computeUInt64Size(2, 0L) + ProtoWriter.computeBytesSize(3, packageNameBytes);
        if (buildIdBytes != null) {
            size += ProtoWriter.computeBytesSize(4, buildIdBytes);
        }

        return size;
    }

    /**
     * Total body size of the crash event. Each nested part adds its tag size, the varint size of
     * its own length and the length itself. Example: a 300-byte execution data part adds 1 + 2 +
     * 300 = 303, since 300 needs a two-byte varint.
     */
    public static int sizeOfCrashEvent(long timestamp, String type, ThrowableNode exception, Thread thread, StackTraceElement[] stackTrace, Thread[] otherThreads, List<StackTraceElement[]> otherStackTraces, int maxDepth, Map<String, String> customAttributes, RunningAppProcessInfo processInfo, int orientation, ProtoBytes packageNameBytes, ProtoBytes buildIdBytes, Float batteryLevel, int batteryVelocity, boolean proximityOn, long usedRam, long diskUsed, ProtoBytes logBytes) {
        int size = 0 + ProtoWriter.computeUInt64Size(1, timestamp) + ProtoWriter.computeBytesSize(2, ProtoBytes.fromString(type));
        int partSize = sizeOfExecutionData(exception, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, packageNameBytes, buildIdBytes, customAttributes, processInfo, orientation);
        size = size + ProtoWriter.computeTagSize(3) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        partSize = sizeOfDeviceState(batteryLevel, batteryVelocity, proximityOn, orientation, usedRam, diskUsed);
        size = size + ProtoWriter.computeTagSize(5) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        if (logBytes != null) {
            partSize = sizeOfLogData(logBytes);
            size = size + ProtoWriter.computeTagSize(6) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        }

        return size;
    }

    /**
     * Body size of execution data; attributes are counted whenever the map is non-null, and an
     * empty map contributes 0.
     */
    public static int sizeOfExecutionData(ThrowableNode exception,
                                          Thread thread,
                                          StackTraceElement[] stackTrace,
                                          Thread[] otherThreads,
                                          List<StackTraceElement[]> otherStackTraces,
                                          int maxDepth,
                                          ProtoBytes packageNameBytes,
                                          ProtoBytes buildIdBytes,
                                          Map<String, String> customAttributes,
                                          RunningAppProcessInfo processInfo,
                                          int orientation) {
        int partSize = sizeOfThreadsAndFrames(exception, thread, stackTrace, otherThreads, otherStackTraces, maxDepth, packageNameBytes, buildIdBytes);
        int size = 0 + (ProtoWriter.computeTagSize(1) + ProtoWriter.computeRawVarint32Size(partSize) + partSize);
        if (customAttributes != null) {
            Iterator iterator = customAttributes.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                partSize = sizeOfCustomAttribute((String) entry.getKey(), (String) entry.getValue());
                size += ProtoWriter.computeTagSize(2) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
            }
        }

        if (processInfo != null) {
            size += ProtoWriter.computeBoolSize(3, processInfo.importance != 100);
        }

        size += ProtoWriter.computeUInt32Size(4, orientation);
        return size;
    }

    /**
     * Body size of threads and frames, in the same order as writeThreadsAndFrames: crashed thread,
     * other threads, exception chain from depth 1, signal data, then app info.
     */
    public static int sizeOfThreadsAndFrames(ThrowableNode exception,
                                             Thread thread,
                                             StackTraceElement[] stackTrace,
                                             Thread[] otherThreads,
                                             List<StackTraceElement[]> otherStackTraces,
                                             int maxDepth,
                                             ProtoBytes packageNameBytes,
                                             ProtoBytes buildIdBytes) {
        int partSize = sizeOfThread(thread, stackTrace, 4, true);
        int size = 0 + (ProtoWriter.computeTagSize(1) + ProtoWriter.computeRawVarint32Size(partSize) + partSize);

        for (int i = 0, count = otherThreads.length; i < count; ++i) {
            Thread otherThread = otherThreads[i];
            partSize = sizeOfThread(otherThread, otherStackTraces.get(i), 0, false);
            size += ProtoWriter.computeTagSize(1) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        }

        partSize = sizeOfExceptionChain(exception, 1, maxDepth);
        size = size + ProtoWriter.computeTagSize(2) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        partSize = sizeOfSignalData();
        size = size + ProtoWriter.computeTagSize(3) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        partSize = sizeOfAppInfo(packageNameBytes, buildIdBytes);
        size = size + ProtoWriter.computeTagSize(3) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        return size;
    }

    /**
     * A null value is sized as an empty string, the same way writeCustomAttributes writes it.
     */
    public static int sizeOfCustomAttribute(String key, String value) {
        int size = ProtoWriter.computeBytesSize(1, ProtoBytes.fromString(key)) + ProtoWriter.computeBytesSize(2, ProtoBytes.fromString(value == null ? "" : value));
        return size;
    }

    /**
     * Follows writeDeviceState; only the battery level is optional.
     */
    public static int sizeOfDeviceState(Float batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long usedRam, long diskUsed) {
        int size = 0;
        if (batteryLevel != null) {
            size += ProtoWriter.computeFloatSize(1, batteryLevel.floatValue());
        }

        size += ProtoWriter.computeSInt32Size(2, batteryVelocity);
        size += ProtoWriter.computeBoolSize(3, proximityOn);
        size += ProtoWriter.computeUInt32Size(4, orientation);
        size += ProtoWriter.computeUInt64Size(5, usedRam);
        size += ProtoWriter.computeUInt64Size(6, diskUsed);
        return size;
    }

    /**
     * Recursive body size of one throwable node, using the same depth rule as writeExceptionChain,
     * so causes past maxDepth cost one uint32 count field instead of more nesting.
     */
    public static int sizeOfExceptionChain(ThrowableNode exception, int depth, int maxDepth) {
        int size = 0 + ProtoWriter.computeBytesSize(1, ProtoBytes.fromString(exception.className));
        String message = exception.message;
        if (message != null) {
            size += ProtoWriter.computeBytesSize(3, ProtoBytes.fromString(message));
        }

        StackTraceElement[] frames = exception.stackTrace;

        int partSize;
        for (int i = 0, count = frames.length; i < count; ++i) {
            StackTraceElement element = frames[i];
            partSize = sizeOfFrame(element, true);
            size += ProtoWriter.computeTagSize(4) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
        }

        ThrowableNode cause = exception.cause;
        if (cause != null) {
            if (depth < maxDepth) {
                partSize = sizeOfExceptionChain(cause, depth + 1, maxDepth);
                size += ProtoWriter.computeTagSize(6) + ProtoWriter.computeRawVarint32Size(partSize) + partSize;
            } else {
                int causeCount;
                for (causeCount = 0; cause != null; cause = cause.cause) {
                    ++causeCount;
                }

                size += ProtoWriter.computeUInt32Size(7, causeCount);
            }
        }

        return size;
    }

    /**
     * Fixed signal-data size: if each "0" is one byte, each string field costs 3 bytes and the
     * zero uint64 costs 2, for 8 in all.
     */
    public static int sizeOfSignalData() {
        int size = 0 + ProtoWriter.computeBytesSize(1, ZERO) + ProtoWriter.computeBytesSize(2, ZERO) + ProtoWriter.computeUInt64Size(3, 0L);
        return size;
    }

    /**
     * Follows writeFrame's choices for the line-number fields and the optional file name.
     */
    public static int sizeOfFrame(StackTraceElement element, boolean crashed) {
        int size = element.isNativeMethod() ? ProtoWriter.computeUInt64Size(1, (long) Math.max(element.getLineNumber(), 0)) : ProtoWriter.computeUInt64Size(1, 0L);
        size += 0 + ProtoWriter.computeBytesSize(2, ProtoBytes.fromString(element.getClassName() + "." + element.getMethodName()));
        if (element.getFileName() != null) {
            size += ProtoWriter.computeBytesSize(3, ProtoBytes.fromString(element.getFileName()));
        }

        if (!element.isNativeMethod() && element.getLineNumber() > 0) {
            size += ProtoWriter.computeUInt64Size(4, (long) element.getLineNumber());
        }

        size += ProtoWriter.computeUInt32Size(5, crashed ? 2 : 0);
        return size;
    }

    /**
     * Body size of one thread; frames must be non-null, as in writeThread.
     */
    public static int sizeOfThread(Thread thread, StackTraceElement[] frames, int importance, boolean crashed) {
        int size = 0 + ProtoWriter.computeBytesSize(1, ProtoBytes.fromString(thread.getName())) + ProtoWriter.computeUInt32Size(2, importance);
        StackTraceElement[] elements = frames;
        int count = frames.length;

        for (int i = 0; i < count; ++i) {
            StackTraceElement element = elements[i];
            int frameSize = sizeOfFrame(element, crashed);
            size += ProtoWriter.computeTagSize(3) + ProtoWriter.computeRawVarint32Size(frameSize) + frameSize;
        }

        return size;
    }

    /**
     * Log bytes wrapped at field 1; a 100-byte log costs 1 + 1 + 100 = 102.
     */
    public static int sizeOfLogData(ProtoBytes logBytes) {
        int size = 0 + ProtoWriter.computeBytesSize(1, logBytes);
        return size;
    }

    /**
     * Converts a string to ProtoBytes and passes null through, so callers can leave the field out.
     */
    public static ProtoBytes toProtoBytesOrNull(String value) {
        ProtoBytes bytes = null;
        if (value != null) {
            bytes = ProtoBytes.fromString(value);
        }

        return bytes;
    }
}
