package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class TokenCreator implements Parcelable.Creator<MediaSessionCompat.Token> {

        @Override
        public MediaSessionCompat.Token createFromParcel(Parcel in) {
            // The read must match how the token was written: a Parcelable from API 21, a raw
            // binder below it.
            Object inner = Build.VERSION.SDK_INT >= 21 ? in.readParcelable(null): in.readStrongBinder();
            return (new MediaSessionCompat.Token(inner));
        }

        @Override
        public MediaSessionCompat.Token[] newArray(int size) {
            return new MediaSessionCompat.Token[size];
        }
    }
