package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.TrackModel;

import java.util.ArrayList;

public final class HomeModelCreator implements Parcelable.Creator {
    @Override
    public HomeModel createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        int readInt0 = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt0);
        int i = 0;
        while (i != readInt0) {
            arrayList.add(TrackModel.CREATOR.createFromParcel(parcel));
            i = i + 1;
        }
        int readInt = parcel.readInt();
        ArrayList arrayList2 = new ArrayList(readInt);
        int i2 = 0;
        while (i2 != readInt) {
            arrayList2.add(TrackModel.CREATOR.createFromParcel(parcel));
            i2 = i2 + 1;
        }
        int readInt2 = parcel.readInt();
        ArrayList arrayList3 = new ArrayList(readInt2);
        int i3 = 0;
        while (i3 != readInt2) {
            arrayList3.add(PlaylistModel.CREATOR.createFromParcel(parcel));
            i3 = i3 + 1;
        }
        int readInt3 = parcel.readInt();
        ArrayList arrayList4 = new ArrayList(readInt3);
        int i4 = 0;
        while (i4 != readInt3) {
            arrayList4.add(Category.CREATOR.createFromParcel(parcel));
            i4 = i4 + 1;
        }
        int readInt4 = parcel.readInt();
        ArrayList arrayList5 = new ArrayList(readInt4);
        int i5 = 0;
        while (i5 != readInt4) {
            arrayList5.add(Category.CREATOR.createFromParcel(parcel));
            i5 = i5 + 1;
        }
        return new HomeModel(readString, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public HomeModel[] newArray(int i) {
        return new HomeModel[i];
    }
}
