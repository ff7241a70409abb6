/*
 * Turns com.ibm.json.java JSON objects into Java instances by reflection. The target is created
 * either through a builder method from one static map shared by all callers, or through its public
 * no-argument constructor. Then every non-final field of the class and its superclasses whose name
 * is a key in the JSON object is converted to the field's type and set. Conversion branches on the
 * field type into primitive, string, number, collection, map, array, enum, date or nested-object
 * handling, and nested JSON objects recurse back into object conversion.
 */
package com.ibm.replication.util.json;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This is a class for converting json arguments into objects.
 */
public final class Json2Obj
{

    /**
     * Registered as the Boolean builder, so a Boolean target is made from the JSON object's
     * "value" entry instead of a constructor.
     */
    private static class BooleanBuilder
    {
        public static Boolean build( JSONObject args )
        {
            // The entry must be a String or absent; any other type throws ClassCastException. The
            // Boolean constructor gives true only for "true" in any letter case, so null or "yes"
            // both give false.
            String value = (String) args.get( "value" );
            return new Boolean( value );
        }
    }

    /**
     * The Map of all builders. Classes will get mapped to methods that can
     * be used for transforming JSONObjects into an instance of a class.
     */
    private static final Map<Class<?>, Method> BUILDERS = new HashMap<Class<?>, Method>();


    /**
     * The Single instance of this class.
     */
    private static final Json2Obj INSTANCE;

    /**
     * Loads all builders staticly.
     */
    static
    {
        try
        {

            // These builders take no parameters, so they return the current-time Calendar, default
            // TimeZone or default Locale, and the JSON object is not passed to them. Matching JSON
            // keys may still overwrite the instance's non-final fields afterwards.
            BUILDERS.put( Calendar.class, Calendar.class.getDeclaredMethod( "getInstance" ) );
            BUILDERS.put( TimeZone.class, TimeZone.class.getDeclaredMethod( "getDefault" ) );
            BUILDERS.put( Locale.class, Locale.class.getDeclaredMethod( "getDefault" ) );

            BUILDERS.put( Boolean.class, BooleanBuilder.class.getDeclaredMethod( "build", new Class[] { JSONObject.class } ) );
        }
        catch ( SecurityException e )
        {
            // Rethrowing unchecked makes the class initializer fail, so the class cannot be used
            // at all.
            throw new RuntimeException( e );
        }
        catch ( NoSuchMethodException e )
        {
            e.printStackTrace();
        }
        // Created only after BUILDERS is filled; the instance has no fields, so this one instance
        // serves every call.
        INSTANCE = new Json2Obj();
    }

    /**
     * Sets a builder for the class <code>clz</code> to a method.
     */
    public static synchronized void setBuilder( Class<?> clz, Method builder )
    {
        if ( clz == null )
        {
            throw new IllegalArgumentException( "clz cannot be null." );
        }
        if ( builder == null )
        {
            throw new IllegalArgumentException( "builder cannot be null." );
        }

        // First registration wins. A later builder for the same class, including Calendar,
        // TimeZone, Locale or Boolean, is ignored without error.
        if ( !BUILDERS.containsKey( clz ) )
        {
            BUILDERS.put( clz, builder );
        }
    }

    /**
     * Convert json arguments into an instance of clazz.
     */
    public static <T> T convert( JSONArtifact json, Class<T> clazz )
    {
        // A JSONObject argument picks this overload; a value whose static type is JSONArray picks
        // the list overload below.
        return INSTANCE.convertJsonArtifact( json, clazz );
    }

    /**
     * Returns null for null input. JSONObject elements are converted to clazz; any other element
     * is added through an unchecked cast, so e.g. a Long in a List<String> fails only when it is
     * later read as a String.
     */
    public static <T> List<T> convert( JSONArray json, Class<T> clazz )
    {
        if ( json == null )
        {
            return null;
        }
        ArrayList<T> response = new ArrayList<T>( json.size() );
        for ( int i = 0; i < json.size(); i++ )
        {
            Object o = json.get( i );
            if ( o instanceof JSONObject )
            {
                JSONObject obj = (JSONObject) o;

                // The element's static type is JSONObject, so this calls the single-artifact
                // overload, not this list method.
                response.add( convert( obj, clazz ) );
            }
            else
            {
                response.add( (T) o );
            }
        }
        return response;
    }


    private Json2Obj()
    {

    }

    /**
     * Convert some arbitrary json artifact into an object.
     */
    private <T> T convertJsonArtifact( JSONArtifact json, Class<T> clazz )
    {
        if ( json == null )
        {
            return null;
        }


        if ( json instanceof JSONObject )
        {
            return convertJsonObject( (JSONObject) json, clazz );
        }

        // Anything other than a JSONObject is cast to JSONArray and reaches convertJsonArray,
        // which always throws.
        return convertJsonArray( (JSONArray) json, clazz );
    }

    /**
     * Converting a JSONArray directly is not supported.
     */
    private <T> T convertJsonArray( JSONArray json, Class<T> clazz )
    {
        throw new UnsupportedOperationException( "convertJsonArray is not supported at this time" );
    }

    /**
     * Convert a JSONObject into an object of clazz.
     */
    private <T> T convertJsonObject( JSONObject json, Class<T> clazz )
    {

        if ( json == null )
        {
            return null;
        }

        T result = null;
        Exception exception = null;
        try
        {

            // The JSON object is handed on, but only a builder method receives it; the constructor
            // path ignores it.
            result = Json2Obj.newInstance( clazz, new Object[] { json } );

            // Fields come from the created object's runtime class, which may be a subclass of
            // clazz when a builder returns one.
            Collection<Field> fields = ClassUtil.findAllDeclaredFields( result.getClass() );

            // Final fields are removed before setting. Static fields that are not final stay in
            // the list and are set when the JSON names them.
            skipConstants( fields );


            for ( Field field : fields )
            {

                // Needed so private and protected fields, including inherited ones, can be
                // written.
                field.setAccessible( true );

                String fieldName = field.getName();

                // Keys must equal Java field names exactly. A missing key leaves the value the
                // constructor gave, and keys with no matching field are ignored. A name declared
                // in both a class and its superclass is set in both from one key.
                if ( json.containsKey( fieldName ) )
                {
                    setField( result, field, json.get( fieldName ) );
                }
            }
        }
        catch ( IllegalAccessException ex )
        {
            exception = ex;
        }
        catch ( InstantiationException ex )
        {
            exception = ex;
        }
        catch ( SecurityException ex )
        {
            exception = ex;
        }
        catch ( IllegalArgumentException ex )
        {
            // IllegalArgumentException, which every converter below raises on bad input, passes
            // through unwrapped. The other reflective failures are only recorded here and turned
            // into one exception in finally.
            throw ex;
        }
        catch ( InvocationTargetException ex )
        {
            exception = ex;
        }
        catch ( NoSuchMethodException ex )
        {
            exception = ex;
        }
        finally
        {
            // Throwing from finally replaces normal completion, so result is returned only when no
            // exception was recorded. The message includes both the JSON text and the target
            // class.
            if ( exception != null )
            {
                StringBuilder sb = new StringBuilder( "Arguments didn't work out so well(" );
                sb.append( "json:" ).append( json ).append( "," );
                sb.append( "clazz:" ).append( clazz ).append( ")" );

                throw new IllegalArgumentException( sb.toString(), exception );
            }
        }
        
        return result;
    }

    /**
     * Removes every field with the final modifier, static or not, through the iterator so the
     * collection can shrink during the walk.
     */
    private static void skipConstants( Collection<Field> fields )
    {

        Iterator<Field> it = fields.iterator();

        while ( it.hasNext() )
        {
            Field f = it.next();

            if ( Modifier.isFinal( f.getModifiers() ) )
            {
                it.remove();
            }
        }
    }

    /**
     * Actually construct a new instance of a object in clazz, using the fields
     * in the json. If there is a special builder for the class clazz, that
     * builder will be used.
     */
    private static <T> T newInstance( Class<T> clazz, Object[] args ) throws IllegalArgumentException, IllegalAccessException,
                                                                    InvocationTargetException, InstantiationException,
                                                                    SecurityException, NoSuchMethodException
    {
        T t = null;

        // The lookup is by exact class, so a subclass of a registered class still goes through its
        // own constructor.
        if ( BUILDERS.containsKey( clazz ) )
        {
            t = newInstanceUsingBuilder( clazz, args );
        }
        else
        {
            // Requires a public no-argument constructor. Otherwise NoSuchMethodException is
            // raised, which convertJsonObject wraps.
            Constructor<T> defaultConstrutor = clazz.getConstructor();
            defaultConstrutor.setAccessible( true );
            t = defaultConstrutor.newInstance();
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstanceUsingBuilder( Class<T> clazz, Object... args ) throws IllegalArgumentException,
                                                                                  IllegalAccessException,
                                                                                  InvocationTargetException
    {
        T t = null;

        Method m = BUILDERS.get( clazz );

        if ( null != m )
        {


            m.setAccessible( true );

            // A one-parameter builder receives the JSON object. Zero-parameter builders get an
            // empty argument array, since invoke rejects extra arguments.
            Class<?>[] argTypes = m.getParameterTypes();
            if ( argTypes.length == 0 )
            {
                args = new Object[0];
            }


            // The first argument is ignored when the builder is static, as every preloaded builder
            // is.
            t = (T) m.invoke( clazz, args );

        }
        return t;
    }

    private void setField( Object result, Field field, Object object ) throws IllegalArgumentException, IllegalAccessException
    {
        // field.getGenericType keeps type arguments such as List<Integer>, which
        // constructCollection uses to convert each element.
        Object value = construct( object, field.getType(), field.getGenericType() );
        try
        {
            field.set( result, value );
        }
        catch ( IllegalArgumentException ex )
        {
            // The helper throws the wrapped exception itself, so the failure propagates even
            // though nothing is thrown here. A null value for a primitive field ends up here.
            createConfusingArgumentsException( "setField", object, field.getType(), ex );
        }
    }

    @SuppressWarnings("unchecked")
    private <F> F construct( Object object, Class<F> fieldType, Type genericType )
    {
        // A value the field can already hold is used as is. A JSONArray is always rebuilt, even
        // for fields that would accept it, so its elements get converted.
        if ( (null != object) && fieldType.isAssignableFrom( object.getClass() ) && !(object instanceof JSONArray) )
        {
            return (F) object;
        }
        else if ( fieldType.isPrimitive() )
        {
            return constructPrimitive( object, fieldType );
        }
        else
        {
            return constructNonPrimitive( object, fieldType, genericType );
        }
    }

    @SuppressWarnings("unchecked")
    private <F> F constructPrimitive( Object object, Class<F> fieldType )
    {
        try
        {
            // The value passes through unconverted, so it must already be a Boolean for field.set
            // to accept it.
            if ( fieldType == boolean.class )
            {
                return (F) object;
            }
            else if ( fieldType == byte.class )
            {
                // Numeric primitives are parsed from the value's text: a JSON Long 5 becomes "5"
                // and then 5. A Double 2.5 into an int field throws NumberFormatException, which
                // is not caught here. A null value throws NullPointerException.
                return (F) Byte.valueOf( object.toString() );
            }
            else if ( fieldType == char.class )
            {
                // Takes the first character of a String value. An empty string throws
                // StringIndexOutOfBoundsException; a non-String throws ClassCastException, which
                // is wrapped below.
                return (F) new Character( ((String) object).charAt( 0 ) );
            }
            else if ( fieldType == short.class )
            {
                return (F) Short.valueOf( object.toString() );
            }
            else if ( fieldType == int.class )
            {
                return (F) Integer.valueOf( object.toString() );
            }
            else if ( fieldType == long.class )
            {
                return (F) Long.valueOf( object.toString() );
            }
            else if ( fieldType == float.class )
            {
                return (F) Float.valueOf( object.toString() );
            }
            else if ( fieldType == double.class )
            {
                return (F) Double.valueOf( object.toString() );
            }
        }
        catch ( ClassCastException ex )
        {
            throw createConfusingArgumentsException( "constructPrimitive", object, fieldType, ex );
        }

        // Reached only for primitive types not listed above.
        return (F) object;
    }

    @SuppressWarnings("unchecked")
    private <F> F constructNonPrimitive( Object object, Class<F> fieldType, Type genericType )
    {
        // For object-typed fields an explicit JSON null stays null.
        if ( object == null )
        {
            return null;
        }
        try
        {
            // The order of checks matters: String comes first so any value can become text, and
            // the remaining types fall through to constructObject.
            if ( String.class.isAssignableFrom( fieldType ) )
            {
                return (F) constructString( object );
            }
            else if ( Number.class.isAssignableFrom( fieldType ) )
            {
                return constructNumber( object, fieldType );
            }
            else if ( Collection.class.isAssignableFrom( fieldType ) )
            {
                return constructCollection( object, fieldType, genericType );
            }
            else if ( Map.class.isAssignableFrom( fieldType ) )
            {
                return constructMap( object, fieldType );
            }
            else if ( fieldType.isArray() )
            {
                return constructArray( object, fieldType );
            }
            else if ( fieldType.isEnum() )
            {
                return constructEnum( object, fieldType );
            }
            else if ( Date.class.isAssignableFrom( fieldType ) )
            {
                return constructDate( object, fieldType );
            }
            // Generally assume every other object is another (complex) object.
            else
            {
                return constructObject( object, fieldType );
            }
        }
        catch ( Exception ex )
        {
            // Every failure, including an IllegalArgumentException from a nested conversion, is
            // wrapped again. Nested failures therefore chain one message per level.
            throw createConfusingArgumentsException( "constructNonPrimitive", object, fieldType, ex );
        }
    }

    /**
     * All strings must be assignable as: object.toString() because of the
     * exceptions with numbers being treated as strings by javascript.
     */
    private String constructString( Object object )
    {
        // Non-string values become their text, e.g. a Long 42 becomes "42".
        if ( object instanceof String )
        {
            return (String) object;
        }

        return object.toString();
    }

    @SuppressWarnings("unchecked")
    private <F, V> F constructObject( Object object, Class<F> fieldType ) throws SecurityException, IllegalArgumentException,
                                                                         NoSuchMethodException, InstantiationException,
                                                                         IllegalAccessException, InvocationTargetException
    {
        // Reached for field types no other branch claims, such as Object, interfaces or plain
        // beans. String, Long and Double values are returned when the field type can hold them.
        if ( object instanceof String && fieldType.isAssignableFrom( String.class ) )
        {
            return fieldType.cast( object );
        }
        else if ( object instanceof Long && fieldType.isAssignableFrom( Long.class ) )
        {
            return fieldType.cast( object );
        }
        else if ( object instanceof Double && fieldType.isAssignableFrom( Double.class ) )
        {
            return fieldType.cast( object );
        }
        else if ( object instanceof JSONObject )
        {
            JSONObject json = (JSONObject) object;
            // A nested JSON object goes through full object conversion, with the field type as the
            // target class.
            return convertJsonArtifact( json, fieldType );
        }
        else if ( object instanceof JSONArray && fieldType.isAssignableFrom( Collection.class ) )
        {
            // Only Object or Iterable fields reach this branch, because Collection fields were
            // already routed to constructCollection. The inner type therefore resolves to Object,
            // and elements are kept as they arrived.
            JSONArray json = (JSONArray) object;
            Class<V> innerType = getInnerType( fieldType );

            Collection<V> array = new ArrayList<V>();
            for ( Object element : json )
            {
                array.add( innerType.isInstance( element ) ? (V) element : constructNonPrimitive( element, innerType, null ) );
            }

            return fieldType.cast( array );
        }
        else
        {
            // Any other value, such as a Boolean for a bean-typed field, is reported with this
            // method's name.
            throw createConfusingArgumentsException( "constructObject", object, fieldType );
        }
    }

    @SuppressWarnings("unchecked")
    private <F> F constructNumber( Object object, Class<F> fieldType ) throws SecurityException, NoSuchMethodException,
                                                                      IllegalArgumentException, InstantiationException,
                                                                      IllegalAccessException, InvocationTargetException
    {
        // A value already of the field's type is returned as is, e.g. a Long for a Long field.
        if ( fieldType.isAssignableFrom( object.getClass() ) )
        {
            return fieldType.cast( object );
        }

        // Uses the field type's String constructor: an Integer field given a Long 7 becomes new
        // Integer("7"). A Double 2.0 gives "2.0" and NumberFormatException, and a Number type
        // without a String constructor gives NoSuchMethodException; the caller wraps both.
        Constructor<F> constructor = fieldType.getConstructor( new Class[] { String.class } );
        return constructor.newInstance( new Object[] { object.toString() } );
    }

    @SuppressWarnings("unchecked")
    private <F> F constructEnum( Object object, Class<F> fieldType )
    {
        // Matches the constant name exactly, case-sensitive, so "ACTIVE" works and "active"
        // throws.
        return (F) Enum.valueOf( (Class<Enum>) fieldType, object.toString() );
    }

    private <F> F constructDate( Object object, Class<F> fieldType )
    {
        // The JSON value must be a Long holding milliseconds since the epoch; any other type
        // throws ClassCastException, which the caller wraps.
        Long timestamp = (Long) object;
        Date value = new Date( timestamp );
        // Only a field declared exactly as Date accepts the plain Date built here; a subclass type
        // fails this cast.
        return fieldType.cast( value );
    }

    @SuppressWarnings("unchecked")
    private <F, K, V> F constructMap( Object object, Class<F> fieldType ) throws IllegalAccessException, InstantiationException,
                                                                         SecurityException, IllegalArgumentException,
                                                                         NoSuchMethodException, InvocationTargetException
    {
        // Key and value types come from the map class's own type variables, not the field's
        // declared arguments. For Map, HashMap or TreeMap both resolve to Object, so keys stay
        // strings and values stay as parsed.
        TypeVariable<?>[] generics = fieldType.getTypeParameters();
        Class<K> keyType = (Class<K>) generics[0].getBounds()[0];
        Class<V> valueType = (Class<V>) generics[1].getBounds()[0];
        Map<K, V> map = null;
        // Map and other interfaces HashMap satisfies get a HashMap, and SortedMap or NavigableMap
        // get a TreeMap. Any other type must be a concrete class with a no-argument constructor.
        if ( fieldType.isAssignableFrom( HashMap.class ) )
        {
            map = new HashMap<K, V>();
        }
        else if ( fieldType.isAssignableFrom( TreeMap.class ) )
        {
            map = new TreeMap<K, V>();
        }
        else
        {
            map = (Map<K, V>) fieldType.newInstance();
        }

        // The value must be a JSON object; a JSON array throws ClassCastException, which is
        // wrapped by the caller.
        JSONObject json = (JSONObject) object;

        for ( Object jsonKey : json.keySet() )
        {
            Object jsonValue = json.get( jsonKey );

            K mapKey = constructNonPrimitive( jsonKey, keyType, null );
            V mapValue = valueType.isInstance( jsonValue ) ? (V) jsonValue : constructNonPrimitive( jsonValue, valueType, null );

            map.put( mapKey, mapValue );
        }

        return fieldType.cast( map );
    }

    private <F, V> F constructArray( Object object, Class<F> fieldType )
    {
        // The value must be a JSONArray; the new array has the same length.
        JSONArray json = (JSONArray) object;

        @SuppressWarnings("unchecked")
        Class<V> componentType = (Class<V>) fieldType.getComponentType();

        @SuppressWarnings("unchecked")
        F array = (F) Array.newInstance( componentType, json.size() );
        for ( int i = 0; i < json.size(); i++ )
        {
            // Each element goes through construct, so primitive arrays work: int[] from [1, 2]
            // parses each Long and Array.set unboxes it.
            V value = construct( json.get( i ), componentType, null );
            Array.set( array, i, value );
        }
        return array;
    }

    private <F, V> Class<V> getInnerType( Class<F> fieldType )
    {
        @SuppressWarnings("unchecked")
        Class<V> innerType;
        TypeVariable<?>[] generics = fieldType.getTypeParameters();
        // Falls back to Object when the class has no type parameters or the first one has no
        // bound; otherwise uses that parameter's first bound, e.g. Object for List.
        if ( (generics == null) || (generics.length == 0) || (generics[0].getBounds() == null) || (generics[0].getBounds().length == 0) )
        {
            innerType = (Class<V>) Object.class;
        }
        else
        {
            innerType = (Class<V>) generics[0].getBounds()[0];
        }
        return innerType;
    }

    @SuppressWarnings("unchecked")
    private <F, V> F constructCollection( Object object, Class<F> fieldType, Type genericType ) throws IllegalAccessException,
                                                                                              InstantiationException
    {
        Class<V> innerType = null;
        if ( genericType != null )
        {
            // The field's generic type is available when coming from setField; nested element
            // conversions pass null and use the class's type variable instead.
            innerType = (Class<V>) getInnerType( genericType );
        }
        else
        {
            innerType = getInnerType( fieldType );
        }

        Collection<V> result = null;

        // List, Collection and Iterable get an ArrayList, Set gets a HashSet, and SortedSet or
        // NavigableSet gets a TreeSet. Any other type is instantiated through its no-argument
        // constructor.
        if ( fieldType.isAssignableFrom( ArrayList.class ) )
        {
            result = new ArrayList<V>();
        }
        else if ( fieldType.isAssignableFrom( HashSet.class ) )
        {
            result = new HashSet<V>();
        }
        else if ( fieldType.isAssignableFrom( TreeSet.class ) )
        {
            result = new TreeSet<V>();
        }
        else
        {
            result = (Collection<V>) fieldType.newInstance();
        }

        // A value that is not a JSON array leaves the collection empty instead of failing.
        if ( object instanceof JSONArray )
        {
            JSONArray json = (JSONArray) object;

            for ( Object obj : json )
            {
                // Elements that already match are kept; others are converted, e.g. for
                // List<Integer> a JSON Long 3 becomes Integer 3.
                result.add( (innerType != null && innerType.isInstance( obj )) ? (V) obj : constructNonPrimitive( obj, innerType, null ) );
            }
        }

        return fieldType.cast( result );
    }

    private Class<?> getInnerType( Type genericType )
    {
        return getInnerType( genericType, 0 );
    }

    /**
     * Resolves the element class of a generic type. List<String> gives String, List<? extends
     * Number> gives Number, and List<? super Integer> gives Integer.
     */
    private Class<?> getInnerType( Type genericType, int depth )
    {
        Class<?> innerType = null;

        if ( genericType instanceof Class )
        {
            innerType = (Class<?>) genericType;
        }
        else if ( genericType instanceof ParameterizedType )
        {
            ParameterizedType aType = (ParameterizedType) genericType;

            Type t = aType.getActualTypeArguments()[0];
            if ( depth != 0 )
            {
                // Below the top level a parameterized type collapses to its raw class, so
                // List<List<String>> gives List.
                innerType = (Class<?>) aType.getRawType();
            }
            else if ( t instanceof Class )
            {
                innerType = (Class<?>) t;

            }
            else
            {
                innerType = getInnerType( t, depth + 1 );
            }
        }
        else if ( genericType instanceof WildcardType )
        {
            WildcardType aType = (WildcardType) genericType;

            Type t = null;

            if ( aType.getLowerBounds().length > 0 )
                t = aType.getLowerBounds()[0];
            else if ( aType.getUpperBounds().length > 0 )
                t = aType.getUpperBounds()[0];

            // A lower bound is preferred over an upper bound; the bound is then resolved one level
            // deeper.
            innerType = getInnerType( t, depth + 1 );
        }

        // Type variables and generic array types match no branch and yield null.
        return innerType;
    }

    private IllegalArgumentException createConfusingArgumentsException( String methodName,
                                                                        Object object,
                                                                        Class<?> clazz,
                                                                        Exception ex )
    {
        // The message has the form "name method was unable to understand arguments( object:
        // ->value<-  clazz: class )".
        StringBuilder sb = new StringBuilder( methodName ).append( " method was unable to understand arguments( " );

        sb.append( "object: ->" ).append( object ).append( "<-  " );
        sb.append( "clazz: " ).append( clazz ).append( " )" );

        IllegalArgumentException exception = new IllegalArgumentException( sb.toString(), ex );

        // Throws instead of returning, so every caller's throw or return statement is never
        // reached and the failure surfaces from here.
        throw exception;
    }

    private IllegalArgumentException createConfusingArgumentsException( String methodName, Object object, Class<?> clazz )
    {
        // Same message, but with no cause attached.
        return createConfusingArgumentsException( methodName, object, clazz, null );
    }

}
