/*
 * Builds the merged binding mapper by registering the app module's generated mapper once, when it
 * is constructed.
 */
package androidx.databinding;

/**
 * The app's merged mapper: this module's layouts and, through its dependencies, the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solbenex.DataBinderMapperImpl());
    }
}
