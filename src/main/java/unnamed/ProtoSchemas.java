/*
 * Holds two shared ProtoSchema instances: a lite one always built here, and a full one loaded by
 * reflection.
 */
package unnamed;

public final class ProtoSchemas
{
  /**
   * Set once during class initialisation, so getFullSchema returns null for the life of the class
   * if loading failed.
   */
  public static final ProtoSchema FULL_SCHEMA = loadFullSchema();
  public static final ProtoSchema LITE_SCHEMA = new LiteProtoSchema();
  
  public static ProtoSchema getFullSchema()
  {
    return FULL_SCHEMA;
  }
  
  public static ProtoSchema getLiteSchema()
  {
    return LITE_SCHEMA;
  }
  
  // Returns null when the full protobuf runtime is not on the classpath.
  public static ProtoSchema loadFullSchema()
  {
    try
    {
      ProtoSchema schema = (ProtoSchema)Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
      return schema;
    }
    catch (Exception e) {}
    return null;
  }
}
