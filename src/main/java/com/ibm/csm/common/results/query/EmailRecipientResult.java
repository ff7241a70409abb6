/*
 * Holds the email recipients found by a query: one address collection per alert category, a
 * general collection used for ALL_EVENTS, and a map from address to session names for session
 * state change alerts. Callers fill it through the per-category setters or through
 * setAddresses(addresses, category), which picks the field from the enum. getAddressesCategoryMap
 * and getAddressesSessionsMap then read those fields back out for callers. Every setter stores the
 * caller's collection object itself, so later changes to that collection show through this result.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.iface.EmailManagerInterface.ALERT_CATEGORY;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Result object holding the email alert recipients for each alert category
 */
public class EmailRecipientResult extends RMCmdResult {

	private static final long serialVersionUID = 4812001992716226995L;
	
	/**
	 * Each constructor chains to the three-argument one, which replaces this empty set: the
	 * no-argument form puts in an empty ArrayList, and the (msgKey, inserts) form puts in null.
	 */
	private Collection<String> addresses = new HashSet<String>();
	private Collection<String> sess_state_change_addresses = new HashSet<String>();
	/**
	 * Keys are recipient addresses and values are lists of session names; getAddressesSessionsMap
	 * turns each list into a single string.
	 */
	private HashMap<String, ArrayList<String>> sess_state_change_addressSessionMap = new HashMap<String, ArrayList<String>>();
	
	private Collection<String> sess_rpo_trigger_addresses = new HashSet<String>();
	private Collection<String> config_change_addresses = new HashSet<String>();
	private Collection<String> severe_status_addresses = new HashSet<String>();
	private Collection<String> comm_failure_addresses = new HashSet<String>();
	private Collection<String> active_standby_connected_addresses = new HashSet<String>();
	private Collection<String> active_standby_disconnected_addresses = new HashSet<String>();
	private Collection<String> scheduled_task_completed_addresses = new HashSet<String>();
	private Collection<String> scheduled_task_failed_addresses = new HashSet<String>();
	private Collection<String> pathing_addresses =new HashSet<String>();
	private Collection<String> dualcontrol_addresses= new HashSet<String> ();

	public EmailRecipientResult() {
		// An empty ArrayList replaces the field's initial HashSet, so from here on the general
		// collection keeps duplicates and insertion order.
		this(null, null, new ArrayList<String>());
	}

	public EmailRecipientResult(Collection<String> addresses) {
		this(null, null, addresses);
	}

	public EmailRecipientResult(String msgKey, String[] inserts) {
		// Passes null addresses, so getAddresses returns null and getAddressesCategoryMap maps
		// ALL_EVENTS to null for results built this way.
		this(msgKey, inserts, null);
	}
	
	/**
	 * Creates a new (simple) EmailRecipientResult object
	 * @param msgKey ACSA Message Key
	 * @param inserts Message Inserts
	 * @param addresses the listed email addresses
	 */
	public EmailRecipientResult(String msgKey, String[] inserts, Collection<String> addresses) {
		super(msgKey, inserts);
		setAddresses(addresses);
	}

	public Collection<String> getAddresses() {
		return addresses;
	}

	public void setAddresses(Collection<String> addresses) {
		this.addresses = addresses;
	}
	
	/**
	 * A null category is treated as ALL_EVENTS, which no case below names, so it reaches the
	 * default branch and sets the general addresses. TEST_ALERT_EMAIL returns before the switch
	 * and changes nothing.
	 */
	public void setAddresses(Collection<String> addresses, ALERT_CATEGORY category){
		if (category == null){
			category = ALERT_CATEGORY.ALL_EVENTS;
		}
		if (category == ALERT_CATEGORY.TEST_ALERT_EMAIL){
			return;
		}
		switch(category){
		case SESSION_STATE_CHANGE :
			this.sess_state_change_addresses = addresses;
			break;
		case SESSION_RPO_THRESHOLD_ALERTS:
			this.sess_rpo_trigger_addresses = addresses;
			break;
		case CONFIGURATION_CHANGES:
			this.config_change_addresses = addresses;
			break;
		case UNEXPECTED_SEVERE_STATUS:
			this.severe_status_addresses = addresses;
			break;
		case COMMUNICATION_FAILURES:
			this.comm_failure_addresses = addresses;
			break;
		case ACTIVE_STANDBY_CONNECTED:
			this.active_standby_connected_addresses = addresses;
			break;
		case ACTIVE_STANDBY_DISCONNECTED:
			this.active_standby_disconnected_addresses = addresses;
			break;
		case SCHEDULED_TASK_COMPLETED:
			this.scheduled_task_completed_addresses = addresses;
			break;
		case SCHEDULED_TASK_FAILED:
			this.scheduled_task_failed_addresses = addresses;
			break;
		case PATHING_ALERTS:
			this.pathing_addresses = addresses;
			break;
		case DUAL_CONTROL_ALERT:
			this.dualcontrol_addresses =addresses;
			break;
		// Takes ALL_EVENTS and any other constant not listed above, so an unlisted category
		// overwrites the general address collection.
		default:
			this.addresses = addresses;
			break;
		}
	}

	public Collection<String> getSess_state_change_addresses() {
		return sess_state_change_addresses;
	}

	public void setSess_state_change_addresses(
			Collection<String> sess_state_change_addresses) {
		this.sess_state_change_addresses = sess_state_change_addresses;
	}
	public HashMap<String, ArrayList<String>> getSess_state_change_map() {
		return sess_state_change_addressSessionMap;
	}

	public void setSess_state_change_map(HashMap<String, ArrayList<String>> sess_state_change_map) {
		this.sess_state_change_addressSessionMap = sess_state_change_map;
	}

	public Collection<String> getConfig_change_addresses() {
		return config_change_addresses;
	}

	public void setConfig_change_addresses(Collection<String> config_change_addresses) {
		this.config_change_addresses = config_change_addresses;
	}

	public Collection<String> getSevere_status_addresses() {
		return severe_status_addresses;
	}

	public void setSevere_status_addresses(Collection<String> severe_status_addresses) {
		this.severe_status_addresses = severe_status_addresses;
	}

	public Collection<String> getComm_failure_addresses() {
		return comm_failure_addresses;
	}

	public void setComm_failure_addresses(Collection<String> comm_failure_addresses) {
		this.comm_failure_addresses = comm_failure_addresses;
	}

	public Collection<String> getActive_standby_connected_addresses() {
		return active_standby_connected_addresses;
	}

	public void setActive_standby_connected_addresses(Collection<String> active_standby_connected_addresses) {
		this.active_standby_connected_addresses = active_standby_connected_addresses;
	}

	public Collection<String> getActive_standby_disconnected_addresses() {
		return active_standby_disconnected_addresses;
	}

	public void setActive_standby_disconnected_addresses(Collection<String> active_standby_disconnected_addresses) {
		this.active_standby_disconnected_addresses = active_standby_disconnected_addresses;
	}

	public Collection<String> getScheduled_task_completed_addresses() {
		return scheduled_task_completed_addresses;
	}

	public void setScheduled_task_completed_addresses(Collection<String> scheduled_task_completed_addresses) {
		this.scheduled_task_completed_addresses = scheduled_task_completed_addresses;
	}

	public Collection<String> getScheduled_task_failed_addresses() {
		return scheduled_task_failed_addresses;
	}

	public void setScheduled_task_failed_addresses(Collection<String> scheduled_task_failed_addresses) {
		this.scheduled_task_failed_addresses = scheduled_task_failed_addresses;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public Collection<String> getSess_rpo_trigger_addresses() {
		return sess_rpo_trigger_addresses;
	}


	public void setSess_rpo_trigger_addresses(Collection<String> sess_rpo_trigger_addresses) {
		this.sess_rpo_trigger_addresses = sess_rpo_trigger_addresses;
	}
	
	public void setPathing_addresses(Collection<String> pathing_addresses){
		this.pathing_addresses=pathing_addresses;
	}
	public void setDualControl_addresses(Collection<String> dual_control_alertAddresses){
		this.dualcontrol_addresses =dual_control_alertAddresses;
	}

	/**
	 * Builds twelve entries keyed by the enum constant's name(), e.g. "PATHING_ALERTS" to the
	 * pathing collection. TEST_ALERT_EMAIL gets no key. The values are the live field collections,
	 * so editing them edits this result. Iteration order is not fixed because the map is a
	 * HashMap.
	 */
	public Map<String, Collection<String>> getAddressesCategoryMap() {
		
		Map<String,Collection<String>> result= new HashMap<String,Collection<String>>();
		result.put(ALERT_CATEGORY.ALL_EVENTS.name(), getAddresses());
		result.put(ALERT_CATEGORY.SESSION_STATE_CHANGE.name(), getSess_state_change_addresses());
		result.put(ALERT_CATEGORY.CONFIGURATION_CHANGES.name(), getConfig_change_addresses());
		result.put(ALERT_CATEGORY.UNEXPECTED_SEVERE_STATUS.name(), getSevere_status_addresses());
		result.put(ALERT_CATEGORY.COMMUNICATION_FAILURES.name(), getComm_failure_addresses());
		result.put(ALERT_CATEGORY.ACTIVE_STANDBY_CONNECTED.name(), getActive_standby_connected_addresses());
		result.put(ALERT_CATEGORY.ACTIVE_STANDBY_DISCONNECTED.name(), getActive_standby_disconnected_addresses());
		result.put(ALERT_CATEGORY.SCHEDULED_TASK_COMPLETED.name(), getScheduled_task_completed_addresses());
		result.put(ALERT_CATEGORY.SCHEDULED_TASK_FAILED.name(), getScheduled_task_failed_addresses());
		result.put(ALERT_CATEGORY.SESSION_RPO_THRESHOLD_ALERTS.name(), getSess_rpo_trigger_addresses());
		result.put(ALERT_CATEGORY.PATHING_ALERTS.name(), getPathing_addresses());
		result.put(ALERT_CATEGORY.DUAL_CONTROL_ALERT.name(),getDualControl_addresses());
		
		return result;
	}

	/**
	 * Produces one comma-joined string of session names per address by taking the list's toString
	 * and cutting off the first and last characters. For example, ["S1", "S2"] prints as "[S1,
	 * S2]" and becomes "S1, S2". A null list value would throw NullPointerException at toString.
	 */
	public Map<String, String> getAddressesSessionsMap() {
		Map<String, String> result = new HashMap<String, String>();
		
		HashMap<String, ArrayList<String>> changeMap = getSess_state_change_map();

		for (String address:changeMap.keySet()){
			// strip the surrounding brackets of the list's string form
			String sessions = changeMap.get(address).toString();
			sessions = sessions.substring(1,sessions.length() - 1);	
			
			// An empty list prints as "[]", which leaves "" after the cut; that is stored as null
			// so callers see no sessions rather than an empty string.
			if (sessions.isEmpty()){
				sessions = null;
			}
			result.put(address,sessions);
		}
		
		return result; 
	}

	public Collection<String> getPathing_addresses() {
		return pathing_addresses;
	}

	public Collection<String> getDualControl_addresses() {
		return dualcontrol_addresses;
	}
	
}
