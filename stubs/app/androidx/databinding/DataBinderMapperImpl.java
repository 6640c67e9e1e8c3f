// Stand-in for the data-binding mapper that Android's build generates; the app maps no layouts.
package androidx.databinding;

/**
 * Extends nothing, unlike the generated class, which extends MergedDataBinderMapper.
 */
public class DataBinderMapperImpl {
}
