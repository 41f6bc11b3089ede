/*
 * SDK report callback whose a method handles success and whose b method handles failure; both log
 * under the shared tag b_2.a_4.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

import java.io.File;

/**
 * Удаляет файл отчёта после успешной отправки
 */
public final class FileReportCallback extends com.mintegral.msdk.base.common.d.c.b {
    public final b_2 owner;
    public final File file;

    public FileReportCallback(b_2 owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void a(String result) {
        com.mintegral.msdk.base.utils.g.b(b_2.a_4, "report success exception");
        // A null file is skipped, and the boolean returned by delete() is ignored.
        if (file != null) {
            file.delete();
        }
    }

    @Override
    public final void b(String result) {
        com.mintegral.msdk.base.utils.g.b(b_2.a_4, "report failed exception");
    }
}
