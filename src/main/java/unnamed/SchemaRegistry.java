/*
 * Builds a message schema for a class by asking a class resolver for its binding. It chooses the
 * schema type and support objects from two facts: whether the class extends zzuo, which picks the
 * generated variants over the default ones, and whether the binding is a message set or proto3.
 * The no-argument constructor combines the generated info factory with a descriptor factory loaded
 * by reflection, falling back to an empty one.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzuo;
import com.google.android.gms.internal.measurement.zzuq;

public final class SchemaRegistry
  implements MessageSchemaFactory
{
  public static final ClassResolver DEFAULT_FACTORY = new EmptyMessageInfoFactory();
  public final ClassResolver messageInfoFactory;
  
  public SchemaRegistry()
  {
    this(new ComposedMessageInfoFactory(GeneratedInfoFactory.getInstance(), loadDefaultFactory()));
  }
  
  public SchemaRegistry(ClassResolver paramClassResolver)
  {
    zzuq.a(paramClassResolver, "messageInfoFactory");
    messageInfoFactory = paramClassResolver;
  }
  
  public static boolean isProto3(ClassBinding paramClassBinding)
  {
    return paramClassBinding.getKind() == zzuo.zze.zzbys;
  }
  
  public static ClassResolver loadDefaultFactory()
  {
    try
    {
      // Looking the class up by name lets this run when it is absent. Any failure, such as
      // ClassNotFoundException, returns DEFAULT_FACTORY.
      ClassResolver localClassResolver = (ClassResolver)Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
      return localClassResolver;
    }
    catch (Exception localException) {}
    return DEFAULT_FACTORY;
  }
  
  @Override
  public final <T> MessageSchema<T> create(Class<T> paramClass)
  {
    SchemaSupport.checkClass(paramClass);
    ClassBinding localClassBinding = messageInfoFactory.getBinding(paramClass);
    // Message sets get their own schema whatever their syntax, so this check comes before the
    // proto3 test.
    if (localClassBinding.isMessageSet())
    {
      if (zzuo.class.isAssignableFrom(paramClass)) {
        return MessageSetSchema.newSchema(SchemaSupport.forGenerated(), ExtensionSchemas.forGenerated(), localClassBinding.getPrototype());
      }
      return MessageSetSchema.newSchema(SchemaSupport.forDefault(), ExtensionSchemas.forDefault(), localClassBinding.getPrototype());
    }
    if (zzuo.class.isAssignableFrom(paramClass))
    {
      // Proto3 gets an extension schema, while proto2 passes null for it. For non-generated
      // classes, proto2 also switches to forDefaultProto2 support.
      if (isProto3(localClassBinding)) {
        return StandardMessageSchema.newSchema(paramClass, localClassBinding, InstanceSchemas.forGenerated(), ListFieldSchemas.forGenerated(), SchemaSupport.forGenerated(), ExtensionSchemas.forGenerated(), MapFieldSchemas.forGenerated());
      }
      return StandardMessageSchema.newSchema(paramClass, localClassBinding, InstanceSchemas.forGenerated(), ListFieldSchemas.forGenerated(), SchemaSupport.forGenerated(), null, MapFieldSchemas.forGenerated());
    }
    if (isProto3(localClassBinding)) {
      return StandardMessageSchema.newSchema(paramClass, localClassBinding, InstanceSchemas.forDefault(), ListFieldSchemas.forDefault(), SchemaSupport.forDefault(), ExtensionSchemas.forDefault(), MapFieldSchemas.forDefault());
    }
    return StandardMessageSchema.newSchema(paramClass, localClassBinding, InstanceSchemas.forDefault(), ListFieldSchemas.forDefault(), SchemaSupport.forDefaultProto2(), null, MapFieldSchemas.forDefault());
  }
}
