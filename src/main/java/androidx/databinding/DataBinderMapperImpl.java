package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every layout to the app's mapper, which
 * in turn asks the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.bloomengine.DataBinderMapperImpl());
  }
}
