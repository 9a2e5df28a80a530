/*
 * Describes a method for signature reporting. It adds a return type to the code-signature fields
 * and renders the whole signature as text, with formatting choices taken from a CacheKey. The text
 * is the modifiers, an optional return type and space, the declaring type, a dot, the name, the
 * parameter list and the throws clause.
 */
package unnamed;

public class MethodSignature
extends CodeSignature
implements MethodSignatureInfo
{
    public Class returnType;
    
    public MethodSignature(final int modifiers, final String name, final Class<?> declaringType, final Class<?>[] parameterTypes, final String[] parameterNames, final Class<?>[] exceptionTypes, final Class<?> returnType) {
        super(modifiers, name, declaringType, parameterTypes, parameterNames, exceptionTypes);
        this.returnType = returnType;
    }
    
    @Override
    public String createToString(final CacheKey cacheKey) {
        final StringBuffer sb = new StringBuffer();
        sb.append(cacheKey.makeModifiersString(this.getModifiers()));
        if (cacheKey.includeReturnType) {
            sb.append(cacheKey.makeTypeName(this.getReturnType()));
        }
        if (cacheKey.includeReturnType) {
            sb.append(" ");
        }
        sb.append(cacheKey.makePrimaryTypeName(this.getDeclaringType(), this.getDeclaringTypeName()));
        sb.append(".");
        sb.append(this.getName());
        cacheKey.addSignature(sb, this.getParameterTypes());
        cacheKey.addThrows(sb, this.getExceptionTypes());
        return sb.toString();
    }
    
    public Class getReturnType() {
        if (this.returnType == null) {
            // When the constructor got null, extractType fills the return type on first use and
            // the field keeps it.
            this.returnType = this.extractType(6);
        }
        return this.returnType;
    }
}
