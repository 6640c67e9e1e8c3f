/*
 * Writes and reads values on an android.os.Parcel in framed fields for the base class f.j0.a.
 * p(id) closes the open field through a(), records the current position in positionMap, and writes
 * a zero size and the id; a() later seeks back to patch that size. i(id) reads by jumping from
 * header to header by stored size until it meets the id. b() makes a nested instance on the same
 * Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * A versioned parcel backed by a {@link Parcel}; every field is written behind a header
 * holding its size and its id.
 */
public class VersionedParcelImpl extends f.j0.a {
    public final Parcel parcel;
    public final int startPosition;
    public final int dataEnd;
    public final String indent;
    public int currentField = -1;

    /**
     * Map from field id to the position of its header.
     */
    public final SparseIntArray positionMap = new SparseIntArray();

    /**
     * Id of the field most recently opened by p, the key a() uses in positionMap; it starts at -1
     * so a() does nothing before the first p.
     */
    public int headerPosition = -1;
    public int readOffset = 0;

    // Closes the open field by writing its size into its header.
    @Override
    public void a() {
        if (headerPosition >= 0) {
            // Patches the size: a header placed at 100 with data ending at 140 gets 40 written at
            // 100, a length that includes the 8-byte header, then writing resumes at 140.
            final int position = positionMap.get(headerPosition);
            final int size = parcel.dataPosition();
            parcel.setDataPosition(position);
            parcel.writeInt(size - position);
            parcel.setDataPosition(size);
        }
    }

    // Starts a new field: a size placeholder followed by the field id.
    @Override
    public void p(int fieldId) {
        // The previous field must be closed before a new header is written, or its size would stay
        // 0.
        a();
        headerPosition = fieldId;
        positionMap.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public VersionedParcelImpl(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new f.h.a<String, Method>(), new f.h.a<String, Method>(), new f.h.a<String, Class>());
    }

    public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix,
            f.h.a<String, Method> readCache, f.h.a<String, Method> writeCache,
            f.h.a<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = start;
        this.dataEnd = end;
        this.readOffset = this.startPosition;
        this.indent = prefix;
    }

    // Creates a parcel that continues at the current position of the same Parcel.
    @Override
    public f.j0.a b() {
        // The child ends at the parent's dataEnd if no header was walked, otherwise at readOffset,
        // the end of the field just found; its indent gains two spaces.
        return new VersionedParcelImpl(parcel, parcel.dataPosition(), readOffset == startPosition
                ? dataEnd : readOffset, indent + "  ", a_4, b_4, c);
    }

    // Skips forward field by field until the given id is found or passed.
    @Override
    public boolean i(final int fieldId) {
        while (readOffset < dataEnd) {
            if (currentField == fieldId) {
                return true;
            } else if (String.valueOf(currentField).compareTo(String.valueOf(fieldId)) > 0) {
                // Ids compare as decimal strings, so 10 sorts before 9 and the search keeps
                // skipping past 10 while looking for 9.
                return false;
            } else {
                // After the size and id are read, the Parcel sits at the field's data, ready for
                // the read methods.
                parcel.setDataPosition(readOffset);
                int size = parcel.readInt();
                currentField = parcel.readInt();
                readOffset += size;
            }
        }
        return currentField == fieldId;
    }


    @Override
    public void q(final boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void v(final String val) {
        parcel.writeString(val);
    }

    /**
     * Reads carry no type tags, so n, j, f, g, h and l must run in the same order as the writes
     * they match.
     */
    @Override
    public String n() {
        return parcel.readString();
    }

    @Override
    public void u(final Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public int j() {
        return parcel.readInt();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T l() {
        return parcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
    }

    @Override
    public void t(final int val) {
        parcel.writeInt(val);
    }

    @Override
    public boolean f() {
        return parcel.readInt() != 0;
    }

    @Override
    public void r(final byte[] b) {
        if (b != null) {
            // The length precedes the bytes so g can allocate exactly; -1 marks null, and g
            // returns null for any negative length.
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] g() {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        } else {
            byte[] b = new byte[size];
            parcel.readByteArray(b);
            return b;
        }
    }

    @Override
    public void s(final CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }
}
