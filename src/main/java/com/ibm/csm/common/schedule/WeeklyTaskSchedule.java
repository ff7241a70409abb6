package com.ibm.csm.common.schedule;

import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A task schedule that occurs on the same weekly schedule. It is given a list
 * of days of the week and a time. It will compute tasks on the chosen time on
 * the chosen days.
 */
public class WeeklyTaskSchedule implements TaskSchedule {

	private static final long serialVersionUID = 3600461659339412028L;

	public static final String TYPE = "WeeklyTaskSchedule";
	
	private List<DayOfWeek> days;
	private LocalTime timeOfDay;
	
	/**
	 * Package-private; the given list is stored as is, not copied.
	 */
	WeeklyTaskSchedule(List<DayOfWeek> days, LocalTime timeOfDay) {
		setDays(days);
		setTimeOfDay(timeOfDay);
	}	
	
	
	@Override
	public WeeklyTaskSchedule createDuplicateTaskSchedule() {
		return new WeeklyTaskSchedule(getDays(), getTimeOfDay());
	}

	@Override
	public String toJSON() throws IOException {
		return Obj2Json.toJson(buildJSONMap()).serialize();
	}

	@Override
	public Date getNextDate(Date from, int offset) {
		// No day to run on: there is no next date
		if (this.getDays().isEmpty()) {
			return null;
		}
		Date now = new Date();
		LocalDateTime fromLocal = LocalDateTime.ofInstant(from.toInstant(), ZoneId.systemDefault());
		LocalTime fromTime = fromLocal.toLocalTime();
		LocalDate nextDate = fromLocal.toLocalDate();
		// Start on the following day once the time of day has been reached on the "from" day
		if (!fromTime.isBefore(this.getTimeOfDay())) {
			nextDate = nextDate.plusDays(1);
		}
		
		LocalDateTime nextLocal = LocalDateTime.of(nextDate, this.getTimeOfDay());
		
		Date next = Date.from(nextLocal.atZone(ZoneId.systemDefault()).toInstant());
			
		// Make sure we have a future date to work on
		while (!next.after(now)) {
			nextLocal = nextLocal.plusDays(1);
			next = Date.from(nextLocal.atZone(ZoneId.systemDefault()).toInstant());
		}
		
		// Advance to the next day that is part of the schedule
		while (!this.getDays().contains(nextLocal.getDayOfWeek())) {
			nextLocal = nextLocal.plusDays(1);
			next = Date.from(nextLocal.atZone(ZoneId.systemDefault()).toInstant());
		}
		
		return next;
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", TYPE);
		map.put("days", getDays());
		Calendar calendar = Calendar.getInstance();
		if(getTimeOfDay() != null) {
			// As the fields that TaskScheduleFactory reads back
			Map<String, Object> time = new HashMap<String, Object>();
			time.put("hour", timeOfDay.getHour());
			time.put("minute", timeOfDay.getMinute());
			time.put("second", timeOfDay.getSecond());
			time.put("nano", timeOfDay.getNano());
			map.put("timeOfDay", time);
			calendar.set(Calendar.HOUR_OF_DAY, timeOfDay.getHour());
			calendar.set(Calendar.MINUTE, timeOfDay.getMinute());
			calendar.set(Calendar.SECOND, timeOfDay.getSecond());
			// Epoch millis for today's date at timeOfDay in the default zone; nanoseconds are
			// dropped and the millisecond field keeps the current time's value.
			map.put("timeUTC", calendar.getTime().getTime());
		}
        
		
		return map;
	}


	public List<DayOfWeek> getDays() {
		return days;
	}


	public void setDays(List<DayOfWeek> days) {
		this.days = days;
	}


	public LocalTime getTimeOfDay() {
		return timeOfDay;
	}


	public void setTimeOfDay(LocalTime timeOfDay) {
		this.timeOfDay = timeOfDay;
	}
	
	@Override
	public int hashCode() {
		int code = 0;
		// Summing element hashes ignores order, in line with equals comparing days as sets.
		for (DayOfWeek day : getDays()) {
			code += day.hashCode();
		}
		
		code += getTimeOfDay().hashCode();
		return code;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof WeeklyTaskSchedule)) {
			return false;
		}
		
		WeeklyTaskSchedule w = (WeeklyTaskSchedule) obj;
		if (w.getTimeOfDay().equals(getTimeOfDay())) {
			// Compared by mutual containsAll, so order and duplicates do not matter.
			return (w.getDays().containsAll(getDays()) && (getDays().containsAll(w.getDays())));
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		// 12-hour clock with AM/PM, e.g. 14:30 becomes 02:30PM.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mma");
		Calendar cal = Calendar.getInstance();
		StringBuilder sb = new StringBuilder(timeOfDay.format(formatter));
		String timezone = cal.getTimeZone().getDisplayName(false, Calendar.SHORT);
		List<DayOfWeek> orderedDays = new ArrayList<>();
		
		// Saturday or Sunday moves to the front only if the calendar's week starts on or before it;
		// DayOfWeek.SUNDAY.getValue() (7) is Calendar.SATURDAY.
		for(DayOfWeek day: days) {
			if(day.equals(DayOfWeek.SATURDAY)) {
				if(cal.getFirstDayOfWeek() == Calendar.SATURDAY) {
					orderedDays.add(day);
				}
			}
			if(day.equals(DayOfWeek.SUNDAY)) {
				if((cal.getFirstDayOfWeek() == DayOfWeek.SUNDAY.getValue()) || (cal.getFirstDayOfWeek() == Calendar.SUNDAY)) {
					orderedDays.add(day);
				}
			}
		}
		// Work on a copy so the schedule's own days are left untouched
		List<DayOfWeek> remainingDays = new ArrayList<>(days);
		for(DayOfWeek day: orderedDays) {
			remainingDays.remove(day);
		}
		orderedDays.addAll(remainingDays);
		
		sb.append(" [").append(timezone).append("] ");
		sb.append("[");
		for(DayOfWeek d: orderedDays) {
			// The first three letters of the enum name, e.g. MONDAY becomes MON.
			sb.append(d.toString().substring(0,3));
			// indexOf finds the first match, so a repeated day changes where commas are placed.
			if(orderedDays.indexOf(d) != (orderedDays.size()-1)) {
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
	}


}
