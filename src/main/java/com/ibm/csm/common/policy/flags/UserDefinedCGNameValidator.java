package com.ibm.csm.common.policy.flags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

public abstract class UserDefinedCGNameValidator implements Serializable {

	private static final long serialVersionUID = 1L;
	private LinkedList<ValidationRule> rules;

	/**
	 * Base class for CG name validation rules.
	 */
	public abstract class ValidationRule implements Serializable {

		public static final String messageID = "IWNG7000I";

		/**
		 * Indicates whether the UD CG name is valid according to this rule.
		 * 
		 * @param inString
		 *            The UD CG name to be validated.
		 * @return True if the UD CG name satisfies the rule, false if not.
		 */
		public abstract boolean isValid(String inString);

		/**
		 * Returns a map describing this rule.
		 * 
		 * @return A map describing this rule.
		 */
		public abstract Map<String, Object> getRule();

		protected Map<String, Object> getRuleBase(String messageID) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("type", getClass().getSimpleName());
			map.put("message", (messageID == null ? ValidationRule.messageID : messageID));
			return map;
		}

		public Map<String, Object> getRule(Locale locale) {

			Map<String, Object> rule = getRule();
			String messageID = (String) rule.get("message");

			ResourceBundle cmrb = ResourceBundle.getBundle("CGMessages",
					locale);
			// The bundle text is expected to begin with the message ID and one separator
			// character, which are cut off; a shorter text throws.
			String message = cmrb.getString(messageID).substring(
					messageID.length() + 1);

			// Each map entry fills a "{key}" placeholder, so min and max show in the base from
			// getInserts, for example 255 in hex as "ff".
			for (Map.Entry<String, Object> pair : getInserts().entrySet()) {
				message = message.replace("{" + pair.getKey() + "}", pair
						.getValue().toString());
			}
			rule.put("message", message);

			return rule;
		}

		public Map<String, Object> getInserts() {
			return getRule();
		}
	}

	/**
	 * Rule for a decimal or hexadecimal integer CG name.
	 */
	public class IntegerRule extends ValidationRule {

		public static final String messageID = "IWNG7001I";
		public static final String HEXmessageID = "IWNG7002I";

		/**
		 * Decimal or hexadecimal
		 */
		private int base;
		/**
		 * Minimum value
		 */
		private int min;
		/**
		 * Maximum value
		 */
		private int max;

		/**
		 * Constructs an instance of the integer rule.
		 * 
		 * @param base
		 *            Decimal(10) or hexadecimal(16).
		 * @param min
		 *            Minimum numeric value.
		 * @param max
		 *            Maximum numeric value.
		 */
		public IntegerRule(int base, int min, int max) {

			this.base = base;
			this.min = min;
			this.max = max;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#isValid(java.lang.String)
		 */
		@Override
		public boolean isValid(String str) {
			try {
				// Strips leading zeros but keeps a lone "0", so "000" becomes "0" and "00ff"
				// becomes "ff" before parsing.
				String strippedLeadingZeros = str.replaceFirst("^0+(?!$)", "");
				int val = Integer.parseInt(strippedLeadingZeros, base);
				// Both bounds are inclusive.
				if (val < min || val > max)
					return false;
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#getRule()
		 */
		@Override
		public Map<String, Object> getRule() {
			// Only base 16 gets the hex message; any other base uses the decimal one.
			Map<String, Object> map = getRuleBase(base == 16 ? HEXmessageID
					: messageID);
			map.put("base", base);
			map.put("min", min);
			map.put("max", max);

			return map;
		}

		@Override
		public Map<String, Object> getInserts() {

			Map<String, Object> inserts = super.getInserts();
			// Overwrites the numeric min and max from getRule with strings in the rule's base,
			// used only for filling the message.
			inserts.put("min", Integer.toString(min, base));
			inserts.put("max", Integer.toString(max, base));

			return inserts;
		}
	}

	/**
	 * Rule for arbitrary regular expression CG name.
	 */
	public class RegexRule extends ValidationRule {

		public static final String messageID = "IWNG7003I";
		public static final String AlphaNumMessageID = "IWNG7005I";

		/**
		 * Regular expression pattern.
		 */
		private Pattern pat;

		private String alphanum = "[a-zA-Z0-9]*";

		/**
		 * Constructs an instance of the arbitrary regular expression rule.
		 * 
		 * @param pat
		 *            Regular expression pattern.
		 */
		public RegexRule(Pattern pat) {

			this.pat = pat;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#isValid(java.lang.String)
		 */
		@Override
		public boolean isValid(String str) {
			return (pat.matcher(str).matches());
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#getRule()
		 */
		@Override
		public Map<String, Object> getRule() {
			// The alphanumeric message is chosen only when the pattern text is exactly the same as
			// the alphanum string.
			Map<String, Object> map = getRuleBase(pat.toString().equals(
					alphanum) ? AlphaNumMessageID : messageID);
			map.put("pattern", pat.pattern());
			return map;
		}

	}

	/**
	 * Rule for CG name length.
	 */
	public class LengthRule extends ValidationRule {

		public static final String messageID = "IWNG7004I";

		/**
		 * Minimum CG name length.
		 */
		private int min;
		/**
		 * Maximum CG name length.
		 */
		private int max;

		/**
		 * Constructs an instance of the CG name length rule.
		 * 
		 * @param min
		 *            Minimum length.
		 * @param max
		 *            Maximum length.
		 */
		public LengthRule(int min, int max) {

			this.min = min;
			this.max = max;

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#isValid(java.lang.String)
		 */
		@Override
		public boolean isValid(String str) {
			// Inclusive bounds; a null name throws here.
			return (str.length() >= min && str.length() <= max);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator.
		 * ValidationRule#getRule()
		 */
		@Override
		public Map<String, Object> getRule() {
			Map<String, Object> map = getRuleBase(messageID);
			map.put("min", min);
			map.put("max", max);
			return map;
		}

	}

	/**
	 * Constructs an UD CG Name validator.
	 */
	public UserDefinedCGNameValidator() {
		rules = new LinkedList<ValidationRule>();
	}

	/**
	 * Applies the rules in this UD CG Name validator to the specified UD CG
	 * name, and indicates whether it is valid.
	 * 
	 * @param cgName
	 *            The CG name to be validated.
	 * @return True if the CG name satisfies all applicable rules, false if not.
	 */
	public boolean validateCGName(String cgName) {

		// Stops at the first failing rule; with no rules every name is valid.
		for (ValidationRule rule : rules) {
			if (!rule.isValid(cgName))
				return false;
		}
		return true;
	}

	/**
	 * Adds the specified rule to this UD CG Name validator.
	 * 
	 * @param rule
	 *            The rule to be added.
	 */
	protected void addRule(ValidationRule rule) {

		rules.add(rule);
	}
	
	public ValidationRule[] getValidationRules(){
		// Returns a copy, so changing the array does not change the rules.
		return rules.toArray(new ValidationRule[0]);
	}
}
