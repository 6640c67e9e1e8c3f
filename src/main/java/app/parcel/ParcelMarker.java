/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package app.parcel;

public interface ParcelMarker {
}
