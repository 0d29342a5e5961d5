package jp.co.velbemex.android.elenote2.rest;

import org.springframework.http.MediaType;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * JSON converter that accepts every response regardless of its content type.
 */
public class OrigGsonConverter extends MappingJackson2HttpMessageConverter {
    @Override
    public boolean canRead(Class<?> clazz, MediaType mediaType) {
        // Ignores both class and media type, so Jackson tries to parse every response it is given.
        return true;
    }
}
