package com.ibm.replication.util.json;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ClassUtil
{
    /**
     * Returns this class's declared fields, then each superclass's in turn, stopping before
     * Object; a null clazz or an interface, whose superclass is null, gives a
     * NullPointerException.
     */
    public static Collection<Field> findAllDeclaredFields( Class<?> clazz )
    {
        Collection<Field> allFields = new ArrayList<Field>(); 

        // Object is the base case of the recursion; passing Object.class itself gives an empty
        // list.
        if( clazz.equals( Object.class ) ) //Stop at Object.class
        {
            return allFields;
        }
        
        //Add in the defined fields of this level
        allFields.addAll( Arrays.asList( clazz.getDeclaredFields() ) );

        //Recurse on up each level
        allFields.addAll( findAllDeclaredFields( clazz.getSuperclass() ) );

        return allFields;
    }
}
