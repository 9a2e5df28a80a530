package unnamed;

/**
 * Property reference that keeps its owner, name and signature and reads the value through its getter.
 */
public class PropertyAccessor extends PropertyReferenceBase
{
    public final DeclarationOwner metadata;
    public final String name;
    public final String signature;

    public PropertyAccessor(DeclarationOwner owner, String name, String signature)
    {
        this.metadata = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public DeclarationOwner getOwner()
    {
        return metadata;
    }

    @Override
    public String getSignature()
    {
        return signature;
    }

    @Override
    public Object get(Object receiver)
    {
        // Read through the getter on every call, with receiver as the object that owns the
        // property.
        return getGetter().call(receiver);
    }
}
