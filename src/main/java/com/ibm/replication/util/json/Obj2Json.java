/*
 * Converts arbitrary Java objects into com.ibm.json.java JSON artifacts by recursive reflection.
 * Two shared instances differ only in how they read a plain object: by declared fields or by bean
 * getters. The marker types JSONAbleFields and JSONAbleBean override that choice for each object.
 * extractValue is the central dispatcher: arrays and collections become JSONArray, maps and plain
 * objects become JSONObject, enums become their names and dates become epoch milliseconds, while
 * strings, numbers and booleans pass through. Reflection errors are printed and the failing member
 * is left out instead of aborting the conversion; separate static helpers build plain maps for
 * Pair and CmdResult.
 */
package com.ibm.replication.util.json;

import com.ibm.csm.common.Pair;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONArtifact;
import com.ibm.json.java.JSONObject;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Obj2Json {
    /**
     * Created once and reused by every static entry point; the private constructor means these are
     * the only instances the class itself makes.
     */
    private static Obj2Json obj2JsonFields = new Obj2Json(ExtractionType.FIELDS);
    private static Obj2Json obj2JsonBean = new Obj2Json(ExtractionType.BEAN);

    public enum ExtractionType {
        FIELDS, BEAN
    }

    /**
     * Decides how convertValue reads an object that implements neither marker interface; the
     * constructor overwrites this BEAN initializer.
     */
    public ExtractionType defaultExtractionType = ExtractionType.BEAN;

    private Obj2Json(ExtractionType type) {
        defaultExtractionType = type;
    }

    /**
     * Wraps the flag in a one-entry map so the output is a JSON object, e.g. true serializes as
     * {"value":"true"}, with the value held as a string rather than a JSON boolean.
     */
    public static String serializeBoolean(boolean value) throws IOException {
        String retVal = Boolean.toString(value);
        Map<String, String> map = new HashMap<String, String>();
        map.put("value", retVal);
        return toJson(map).serialize();
    }

    /** Convert any object to JSON using the default conversion algorithm
     * 
     * @param obj
     * @return JSON representation of the object
     * */
    public static JSONArtifact toJson(Object obj) {
        if (obj instanceof JSONAbleFields) {
            return byFields().convertToJson(obj);
        } else if (obj instanceof JSONAbleBean) {
            return byBean().convertToJson(obj);
        }
        // Objects with no marker default to field extraction here, unlike toJsonByBean, which
        // always starts from the getter-based instance.
        return byFields().convertToJson(obj);
    }

    /** Convert any object to JSON using class' getters
     * 
     * @param obj
     * @return JSON representation of the object
     * */
    public static JSONArtifact toJsonByBean(Object obj) {
        // Nested values that carry a marker interface still follow that marker, because
        // convertValue checks markers before the instance default.
        return byBean().convertToJson(obj);
    }

    private static Obj2Json byFields() {
        return obj2JsonFields;
    }

    private static Obj2Json byBean() {
        return obj2JsonBean;
    }

    /** Convert any object to JSON using this instance's extraction type
     * 
     * @param obj
     *            - Object to convert
     * @return JSON representation of an object, or null if introspection fails
     */
    public JSONArtifact convertToJson(Object obj) {
        String METHOD_NAME = "toJson(Object)";
        try {
            // Expects something extractValue turns into a JSONObject or JSONArray (an object, map,
            // array or collection); null returns null, while a scalar such as a String or Number
            // is not a JSONArtifact and fails the cast.
            return (JSONArtifact) extractValue(obj);
        } catch (IntrospectionException e) {
            exception(Obj2Json.class, METHOD_NAME, e);
        }
        return null;
    }

    private boolean skipField(Set<String> computedFields, String key,
            Field field) {
        int mod = field.getModifiers();
        return computedFields.contains(key) || field.isSynthetic() || Modifier.isTransient(mod) ||
                Modifier.isStatic(mod) || field.isAnnotationPresent(Hidden.class);
    }

    private JSONObject convertValueUsingFields(Object obj) {
        String METHOD_NAME = "convertValue(Object)";
        Class<?> clazz = obj.getClass();
        JSONObject result = new JSONObject();

        Collection<Field> fields = ClassUtil.findAllDeclaredFields(clazz);
        Set<String> computedFields = new HashSet<String>();

        for (Field field : fields) {
            // Lets field.get read private and protected fields.
            field.setAccessible(true);
            String key = field.getName();
            if (skipField(computedFields, key, field)) {
                continue;
            }

            try {
                Object value = field.get(obj);
                // Primitive fields come back boxed and only need the char adjustment;
                // reference-typed fields go through the full recursive conversion.
                if (!field.getType().isPrimitive()) {
                    value = extractValue(value);
                } else {
                    value = extractPrimitive(value);
                }

                // Null results are omitted rather than written as JSON null, so a null field and a
                // missing field produce the same output.
                if (value != null) {
                    result.put(key, value);
                }
                // Recorded only after a successful read, so a later field with the same name is
                // still tried if this one threw.
                computedFields.add(key);
            } catch (IllegalArgumentException e) {
                exception(Obj2Json.class, METHOD_NAME, e);
            } catch (IllegalAccessException e) {
                exception(Obj2Json.class, METHOD_NAME, e);
            } catch (IntrospectionException e) {
                exception(Obj2Json.class, METHOD_NAME, e);
            }
        }

        return result;
    }

    /** A method that retrieves all getters to fill JSOnObject's key-value pairs
     * 
     * @param obj
     * @return JSONObject
     * @throws IntrospectionException
     */
    private JSONObject convertValueUsingGetters(Object obj) throws IntrospectionException {
        String METHOD_NAME = "convert(Object)";
        Class<?> clazz = obj.getClass();
        BeanInfo beanInfo;

        beanInfo = Introspector.getBeanInfo(clazz);

        JSONObject result = new JSONObject();

        for (PropertyDescriptor property : beanInfo.getPropertyDescriptors()) {
            String key = property.getName();
            // Every bean exposes getClass as a "class" property, which would otherwise be
            // introspected as a nested object.
            if (key.equals("class")) {
                continue;
            }
            Method readMethod = property.getReadMethod();
            // Write-only properties have no read method and are skipped, as are getters annotated
            // @Hidden.
            if (readMethod != null && !readMethod.isAnnotationPresent(Hidden.class)) {
                try {
                    Object value = readMethod.invoke(obj);
                    if (!readMethod.getReturnType().isPrimitive()) {
                        value = extractValue(value);
                    } else {
                        value = extractPrimitive(value);
                    }

                    if (value != null) {
                        result.put(key, value);
                    }
                } catch (IllegalArgumentException e) {
                    exception(Obj2Json.class, METHOD_NAME, e);
                } catch (IllegalAccessException e) {
                    exception(Obj2Json.class, METHOD_NAME, e);
                } catch (InvocationTargetException e) {
                    exception(Obj2Json.class, METHOD_NAME, e);
                } catch (NullPointerException e) {
                    exception(Obj2Json.class, METHOD_NAME, e);
                }
            }
        }

        return result;
    }

    private Object extractPrimitive(Object value) {
        // A boxed char becomes a one-character string, because JSON has no char type; other boxed
        // primitives already map to JSON numbers or booleans.
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    private JSONObject convertValue(Object value) throws IntrospectionException {
        // The value's own marker interface takes priority over this instance's default, so a
        // JSONAbleBean nested inside a field-extracted object is still read through its getters.
        if (value instanceof JSONAbleFields) {
            return convertValueUsingFields(value);
        } else if (value instanceof JSONAbleBean) {
            return convertValueUsingGetters(value);
        }
        switch (defaultExtractionType) {
        case BEAN:
            return convertValueUsingGetters(value);
        case FIELDS:
            return convertValueUsingFields(value);
        }
        return null;
    }

    /** Method that takes any Object and returns the JSON compatible version
     * 
     * @param value
     * @return Object
     * @throws IntrospectionException
     */
    @SuppressWarnings("unchecked")
    protected Object extractValue(Object value) throws IntrospectionException {

        // The checks run in a fixed order, and anything not matched falls through to convertValue
        // as a plain object; e.g. an enum RED becomes "RED" and a Date becomes its getTime()
        // milliseconds. The object graph must be acyclic, because every nested object is recursed
        // into.
        if (value == null) {
            value = null;
        } else if (value.getClass().isArray()) {
            value = convertArray(value);
        } else if (value instanceof Collection) {
            value = convertCollection((Collection<? extends Object>) value);
        } else if (value.getClass().isEnum()) {
            value = ((Enum<?>) value).name();
        } else if (value instanceof String) {
            // do nothing
        } else if (value instanceof Date) {
            value = ((Date) value).getTime();
        } else if (value instanceof Number) {
            // do nothing
        } else if (value instanceof Map<?, ?>) {
            value = convertMap((Map<?, ?>) value);
        } else if (value instanceof Boolean) {
            value = convertBoolean((Boolean) value);
        } else {
            // assumption is nested objects can only be maps, arrays,
            // collections or POJOs
            value = convertValue(value);
        }
        return value;
    }


    /**
     * Unboxes the value; the caller's Object variable reboxes it, so the Boolean passes through
     * unchanged.
     */
    private boolean convertBoolean(Boolean value) {
        return value;
    }

    /** Method that takes a Map of Objects and puts them into a JSONObject
     * 
     * @param Map
     * @return JSONObject
     */
    @SuppressWarnings("unchecked")
    private Object convertMap(Map<?, ?> map) {
        String METHOD_NAME = "convertMap(Map)";
        JSONObject result = new JSONObject();

        // Keys are stringified with toString, so 1 and "1" collide and the later one wins, and a
        // null key makes toString throw. Null values are kept here as JSON null, unlike the field
        // and getter paths.
        for (Object key : map.keySet()) {
            Object value = map.get(key);
            try {
                result.put(key.toString(), extractValue(value));
            } catch (IntrospectionException e) {
                exception(Obj2Json.class, METHOD_NAME, e);
            }
        }

        return result;
    }

    /** takes a Collection of type bucket and puts them into a JSONArray
     * 
     * @param Collection
     *            <?>
     * @return JSONArray
     */
    protected JSONArray convertCollection(Collection<?> collection) {
        String METHOD_NAME = "convertCollection(Collection)";
        JSONArray result = new JSONArray();
        // The ArrayList constructor copies the elements in one pass, and the loop then iterates
        // over that copy rather than the caller's collection.
        Collection<?> arrayCopy = new ArrayList<Object>(
                collection);

        for (Object obj : arrayCopy) {
            try {
                result.add(extractValue(obj));
            } catch (IntrospectionException e) {
                exception(Obj2Json.class, METHOD_NAME, e);
            }
        }

        return result;
    }

    /** takes array of type bucket and puts them into a JSONArray
     * 
     * @param array
     * @return JSONArray
     */
    protected JSONArray convertArray(Object array) {
        String METHOD_NAME = "convertArray(Object)";
        JSONArray result = new JSONArray();
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            Object value = Array.get(array, i);

            // Elements of a primitive array are added as boxed values without further conversion,
            // e.g. int[]{1,2} gives [1,2].
            if (array.getClass().getComponentType().isPrimitive()) {
                result.add(value);
            } else {
                try {
                    result.add(extractValue(value));
                } catch (IntrospectionException e) {
                    exception(Obj2Json.class, METHOD_NAME, e);

                }
            }
        }
        return result;
    }

    /**
     * Exception handling for Obj2Json.
     * 
     * @param clz
     * @param method
     * @param e
     */
    void exception(Class<?> clz, String method, Exception e) {
        // Only prints the stack trace; callers carry on, and the member that failed is left out of
        // the result.
        e.printStackTrace();
    }

    /**
     * Build a list of maps describing the pairs' replication relations
     * @param pairInfo
     * @return
     * @throws IOException
     */
    public static List<Map<String, Object>> buildPairs(PairInfo pairInfo) throws IOException {
        // Builds one map per pair, in the order getPairs returns them.
        List<Map<String, Object>> pairList = new ArrayList<Map<String, Object>>();
        for (Pair pair : pairInfo.getPairs()) {
            Map<String, Object> pairMap = buildPair(pair);
            pairList.add(pairMap);

        }
        return pairList;
    }

    public static Map<String, Object> buildPair(Pair pair) throws IOException {
        String sourceID = pair.getSourceID();
        String targetID = pair.getTargetID();
        String sourceNickname = pair.getSourceNickname();
        String targetNickname = pair.getTargetNickname();
        String state = pair.getState();
        boolean isRecoverable = pair.isRecoverable();
        boolean isShadowing = pair.isShadowing();
        boolean isNew = pair.isNew();
        String timestamp = pair.getTimestamp();
        Map<String, Object> lastResult = null;
        // lastresult is built only when a last result exists, because buildJSONMap would otherwise
        // be called on null.
        if (pair.getLastResult() != null) {
            lastResult = pair.getLastResult().buildJSONMap();
        }
        String copyset = pair.getCopyset();
        boolean isConsistent = pair.isConsistent();
        String pendingState = pair.getPendingState();
        String seqName = pair.getSeqName();
        String[] hostMappings = pair.getHostMappings();

        // Scalar entries are put even when null, so those keys are always present; only lastresult
        // and hostMappings are omitted when absent. hostMappings is stored as the raw String
        // array.
        Map<String, Object> pairMap = new HashMap<String, Object>();
        pairMap.put("sourceid", sourceID);
        pairMap.put("targetid", targetID);
        pairMap.put("sourcenickname", sourceNickname);
        pairMap.put("targetnickname", targetNickname);
        pairMap.put("state", state);
        pairMap.put("isrecoverable", isRecoverable);
        pairMap.put("isshadowing", isShadowing);
        pairMap.put("isnew", isNew);
        pairMap.put("timestamp", timestamp);
        pairMap.put("copyset", copyset);
        pairMap.put("isconsistent", isConsistent);
        pairMap.put("pendingstate", pendingState);
        pairMap.put("seqname", seqName);
        pairMap.put("sourcelunserial", pair.getSourceLUNSerial());
        pairMap.put("targetlunserial", pair.getTargetLUNSerial());
        pairMap.put("sourceUCB", pair.getSourceUCB());
        pairMap.put("targetUCB", pair.getTargetUCB());
        pairMap.put("sourceDevNum", pair.getSourceDevNum());
        pairMap.put("targetDevNum", pair.getTargetDevNum());
        if (lastResult != null) {
            pairMap.put("lastresult", lastResult);
        }
        if (hostMappings != null) {
            pairMap.put("hostMappings", hostMappings);
        }

        return pairMap;
    }
    
    public static Map<String, Object> buildCmdResult(CmdResult cmdResult) throws IOException {
        String key = cmdResult.getMsgKey();
        // Requires a non-null base date; the time is given in epoch milliseconds, matching the
        // Date handling in extractValue.
        long timestamp = cmdResult.getBaseDate().getTime();
        String[] inserts = cmdResult.getInserts();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("msg", key);
        map.put("timestamp", timestamp);
        map.put("inserts", inserts);

        return map;
    }
}
