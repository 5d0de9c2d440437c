package androidx.databinding;

/**
 * The app's merged binding mapper, the one DataBindingUtil asks: this module's LayoutDataBinderMapper
 * and, through addMapper, the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutDataBinderMapper());
    }
}
