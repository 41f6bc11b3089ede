/*
 * Subclass that captures Object as the Gson type token's type argument.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object>
{
}
