package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil uses: the app module's mapper and, through its
 * collectDependencies, the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalrevex.android.DataBinderMapperImpl());
  }
}
