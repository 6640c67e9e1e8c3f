/*
 * Models a track in two roles: a Gson target for server JSON through the SerializedName keys, and
 * a Room entity whose stored columns are the fields not marked Ignore, with trackId as primary
 * key. Room builds rows through the empty constructor and sets the public fields, while the full
 * constructor, marked Ignore, serves parcel reads. writeToParcel and TrackCreator must move all 21
 * fields in the same order. artist and lastPlayTime travel in the parcel but are left out of
 * equals, hashCode and toString.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.support.code.outline.Outlines;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * A track of the server, sent in play broadcasts as a parcel and kept in the table tbTracks. The
 * publisher, user and media models come from the server only; a stored track has none.
 */
@Entity(tableName = "tbTracks")
public final class TrackModel implements Parcelable {
    /**
     * Starts as an empty string, so a track made with the empty constructor has a non-null key for
     * Room and for hashCode, which calls trackId.hashCode directly.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    public String trackId = "";
    @SerializedName("title")
    public String title;
    @SerializedName("stream_url")
    public String streamUrl;
    @SerializedName("artwork_url")
    public String avatar;
    @SerializedName("duration")
    public long duration;
    @SerializedName("full_duration")
    public long fullDuration;
    @SerializedName("likes_count")
    public long likesCount;
    /**
     * Marked Ignore, so Room does not store it and a track loaded from the table keeps 0 here,
     * unlike likesCount and playbackCount, which are stored.
     */
    @Ignore
    @SerializedName("favoritings_count")
    public long favoriteCount;
    @SerializedName("playback_count")
    public long playbackCount;
    @Ignore
    @SerializedName("publisher_metadata")
    public PublisherModel publisher;
    @Ignore
    @SerializedName("user")
    public UserModel user;
    @SerializedName("created_at")
    public String createAt;
    @SerializedName("download_url")
    public String downloadUrl;

    /**
     * Room stores this field under the column permalinkUrl, the same name the constructor
     * parameter and toString use.
     */
    @ColumnInfo(name = "permalinkUrl")
    @SerializedName("permalink_url")
    public String link;
    @SerializedName("waveform_url")
    public String waveformUrl;
    @SerializedName("uri")
    public String uri;
    @SerializedName("urn")
    public String urn;
    @Ignore
    @SerializedName("media")
    public MediaModel media;
    @SerializedName("policy")
    public String policy;
    @SerializedName("artist")
    public String artist;
    /** When the track last played, in ms; 0 for a track that never played. */
    public long lastPlayTime;

    public static final Parcelable.Creator<TrackModel> CREATOR = new TrackCreator();

    private static final class TrackCreator implements Parcelable.Creator<TrackModel> {
        @Override
        public TrackModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Read order mirrors writeToParcel: id, three strings, five longs, publisher, user,
            // six strings, media, policy, artist, lastPlayTime. The nested models come from the same
            // parcel at that position.
            TrackModel track = new TrackModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readParcelable(PublisherModel.class.getClassLoader()), parcel.readParcelable(UserModel.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable(MediaModel.class.getClassLoader()), parcel.readString());
            // artist and lastPlayTime are not constructor parameters, so they are set after
            // construction; they are read last because writeToParcel writes them last.
            track.artist = parcel.readString();
            track.lastPlayTime = parcel.readLong();
            return track;
        }

        @Override
        public TrackModel[] newArray(int size) {
            return new TrackModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field but trackId at null or 0; Room fills the stored columns after
     * construction, and the Ignore fields stay null or 0 for a track read from the table.
     */
    public TrackModel() {
    }

    /**
     * Each reference parameter is passed to Intrinsics.checkNotNullParameter with its field name before any field is
     * set. The longs accept any value, including negatives.
     */

    @Ignore
    public TrackModel(String trackId, String title, String streamUrl, String avatar, long duration, long fullDuration, long likesCount, long favoriteCount, long playbackCount, PublisherModel publisherModel, UserModel userModel, String createAt, String downloadUrl, String permalinkUrl, String waveformUrl, String uri, String urn, MediaModel mediaModel, String policy) {
        // trackId and the three nested models are not checked, so the nested ones may be null, as
        // readParcelable returns when a null was written.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(createAt, "createAt");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(permalinkUrl, "permalinkUrl");
        Intrinsics.checkNotNullParameter(waveformUrl, "waveformUrl");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(urn, "urn");
        Intrinsics.checkNotNullParameter(policy, "policy");
        this.trackId = trackId;
        this.title = title;
        this.streamUrl = streamUrl;
        this.avatar = avatar;
        this.duration = duration;
        this.fullDuration = fullDuration;
        this.likesCount = likesCount;
        this.favoriteCount = favoriteCount;
        this.playbackCount = playbackCount;
        this.publisher = publisherModel;
        this.user = userModel;
        this.createAt = createAt;
        this.downloadUrl = downloadUrl;
        this.link = permalinkUrl;
        this.waveformUrl = waveformUrl;
        this.uri = uri;
        this.urn = urn;
        this.media = mediaModel;
        this.policy = policy;
    }

    /**
     * Compares all 19 fields in declaration order: primitive counts with != and references through
     * Intrinsics.areEqual. Nested models match only as far as their own equals allows.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof admits only TrackModel itself and equality stays
        // symmetric.
        if (!(other instanceof TrackModel)) {
            return false;
        }
        TrackModel trackModel = (TrackModel) other;
        if (!Intrinsics.areEqual(this.trackId, trackModel.trackId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, trackModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.streamUrl, trackModel.streamUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, trackModel.avatar)) {
            return false;
        }
        if (this.duration != trackModel.duration) {
            return false;
        }
        if (this.fullDuration != trackModel.fullDuration) {
            return false;
        }
        if (this.likesCount != trackModel.likesCount) {
            return false;
        }
        if (this.favoriteCount != trackModel.favoriteCount) {
            return false;
        }
        if (this.playbackCount != trackModel.playbackCount) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal, so two tracks both lacking a publisher
        // still match here.
        if (!Intrinsics.areEqual(this.publisher, trackModel.publisher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, trackModel.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createAt, trackModel.createAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, trackModel.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, trackModel.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waveformUrl, trackModel.waveformUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, trackModel.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urn, trackModel.urn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, trackModel.media)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policy, trackModel.policy)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 after each field in equals order, with policy added last and
        // unmultiplied; trackId and policy are dereferenced directly, so both must be non-null
        // when this runs.
        int result = this.trackId.hashCode() * 31;
        result = Outlines.hashStep(this.title, result, 31);
        result = Outlines.hashStep(this.streamUrl, result, 31);
        result = Outlines.hashStep(this.avatar, result, 31);
        // Example: duration 180000 has no bits above 32, so Long.hashCode gives 180000, which is
        // added to result before the next multiply by 31.
        result = (Long.hashCode(this.duration) + result) * 31;
        result = (Long.hashCode(this.fullDuration) + result) * 31;
        result = (Long.hashCode(this.likesCount) + result) * 31;
        result = (Long.hashCode(this.favoriteCount) + result) * 31;
        result = (Long.hashCode(this.playbackCount) + result) * 31;
        result = Outlines.hashStep(this.publisher, result, 31);
        result = Outlines.hashStep(this.user, result, 31);
        result = Outlines.hashStep(this.createAt, result, 31);
        result = Outlines.hashStep(this.downloadUrl, result, 31);
        result = Outlines.hashStep(this.link, result, 31);
        result = Outlines.hashStep(this.waveformUrl, result, 31);
        result = Outlines.hashStep(this.uri, result, 31);
        result = Outlines.hashStep(this.urn, result, 31);
        result = Outlines.hashStep(this.media, result, 31);
        return this.policy.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints the same fields that equals compares, in the same order, with link labelled
        // permalinkUrl.
        StringBuilder builder = Outlines.stringBuilderOf("SCTrackModel(id=");
        builder.append(this.trackId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", streamUrl=");
        builder.append(this.streamUrl);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", fullDuration=");
        builder.append(this.fullDuration);
        builder.append(", likesCount=");
        builder.append(this.likesCount);
        builder.append(", favoriteCount=");
        builder.append(this.favoriteCount);
        builder.append(", playbackCount=");
        builder.append(this.playbackCount);
        builder.append(", publisher=");
        builder.append(this.publisher);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", createAt=");
        builder.append(this.createAt);
        builder.append(", downloadUrl=");
        builder.append(this.downloadUrl);
        builder.append(", permalinkUrl=");
        builder.append(this.link);
        builder.append(", waveformUrl=");
        builder.append(this.waveformUrl);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", urn=");
        builder.append(this.urn);
        builder.append(", media=");
        builder.append(this.media);
        builder.append(", policy=");
        builder.append(this.policy);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Strings are written even when null; readString returns such a null, which the
        // constructor's checks then reject for every string but trackId.
        parcel.writeString(this.trackId);
        parcel.writeString(this.title);
        parcel.writeString(this.streamUrl);
        parcel.writeString(this.avatar);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.fullDuration);
        parcel.writeLong(this.likesCount);
        parcel.writeLong(this.favoriteCount);
        parcel.writeLong(this.playbackCount);
        // writeParcelable records the nested model's class name, or a null marker when the field
        // is null, so a track without publisher, user or media still round-trips; TrackCreator
        // reads each with its class's loader.
        parcel.writeParcelable(this.publisher, i);
        parcel.writeParcelable(this.user, i);
        parcel.writeString(this.createAt);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.link);
        parcel.writeString(this.waveformUrl);
        parcel.writeString(this.uri);
        parcel.writeString(this.urn);
        parcel.writeParcelable(this.media, i);
        parcel.writeString(this.policy);
        // The two fields outside the constructor go after policy and must stay last, to match the
        // two assignments that follow construction in TrackCreator.
        parcel.writeString(this.artist);
        parcel.writeLong(this.lastPlayTime);
    }
}
