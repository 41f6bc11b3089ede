package unnamed;

import com.google.android.gms.measurement.internal.zzas;

/**
 * Задача записи ошибки или предупреждения
 * в сохранённую конфигурацию
 */

public final class LogTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int level;
    public final String format;
    public final zzas logger;

    public LogTask(zzas logger, int level, String format, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.format = format;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        LogConfig config = logger.zzada.zzgu();
        if (!config.isInitialized()) {
            logger.zza(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (zzas.a(logger) == '\u0000') {
            if (logger.zzgv().zzdw()) {
                logger.zzgw();
                zzas.a(logger, 'C');
            } else {
                logger.zzgw();
                zzas.a(logger, 'c');
            }
        }
        if (zzas.b(logger) < 0) {
            zzas.a(logger, logger.zzgv().zzhh());
        }
        char levelChar = "01VDIWEA?".charAt(level);
        char sideChar = zzas.a(logger);
        long version = zzas.b(logger);
        String message = zzas.a(true, format, arg1, arg2, arg3);
        final String str = "2";
        StringBuilder stringBuilder = new StringBuilder((String.valueOf(str).length() + 23) + String.valueOf(message).length());
        stringBuilder.append(str);
        stringBuilder.append(levelChar);
        stringBuilder.append(sideChar);
        stringBuilder.append(version);
        stringBuilder.append(":");
        stringBuilder.append(message);
        message = stringBuilder.toString();
        if (message.length() > 1024) {
            message = message.substring(0, 1024);
        }
        config.errorLog.zzc(message, 1);
    }
}
