/*
 * Holds one flat set of vehicle configuration values as a serializable bean: a private field plus
 * a plain public getter and setter for each value, with no other logic. Callers create it with the
 * implicit no-argument constructor, fill it through the setters and read it back through the
 * getters. Nothing ties one field to another, so each value is stored and returned exactly as
 * given. The fields are split between int, which starts at 0, and String, which starts at null. No
 * validation, parsing, conversion or synchronization happens anywhere in the class.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class's structure. Adding, removing or retyping a field, or changing a non-private accessor
 * signature, changes that derived value, and streams written with the old shape then fail to
 * deserialize with InvalidClassException. No constructor is declared, so the compiler's implicit
 * public no-argument constructor is the only way to create an instance.
 */
public class VoluntarilyConfigData implements Serializable{

    /**
     * second_id is the first of many int fields. On a new instance it reads 0, and because 0 is
     * also a value a caller may set, getSecond_id() cannot show whether the field was ever
     * assigned.
     */
    private int second_id;
    /**
     * String fields such as rv_name read null until set. Null and the empty string stay distinct:
     * setRv_name("") followed by getRv_name() returns "", not null. So for String fields a blank
     * value and an unset one can be told apart, unlike with the int fields.
     */
    private String rv_name;
    private String brand_name;
    /**
     * mode_production holds an int whose allowed values this class neither lists nor checks. The
     * setter accepts any int, negative or large, and the getter hands it back unchanged, so any
     * mapping from code to meaning lives with the callers.
     */
    private int mode_production;
    /**
     * time_market is kept as plain text rather than a date type, so no format is enforced and no
     * ordering by time is possible without parsing outside this class.
     */
    private String time_market;
    private String place_origin;
    private String loads_person;
    /**
     * chassis_brand is an int whereas brand_name above is a String. They are independent fields,
     * and nothing here converts one form into the other or checks that they agree.
     */
    private int chassis_brand;
    /**
     * len, wide and height are Strings, so units and number formats are whatever the caller
     * supplies. Any arithmetic or comparison on dimensions needs parsing by the caller, and each
     * reads null until set.
     */
    private String len;
    private String wide;
    private String height;
    private int transmission_case;
    /**
     * solar_panels, alternator and inverter are Strings rather than ints like the equipment fields
     * further down. Their setters take any text, and they read null, not 0, when never set.
     */
    private String solar_panels;
    private String alternator;
    private String inverter;
    /**
     * batteries_number is a count held as a String, so it defaults to null instead of 0 and may
     * hold non-numeric text that only fails when a caller tries to parse it.
     */
    private String batteries_number;
    /**
     * The three tank volumes are independent Strings. Nothing sums them, compares them with tank
     * or storage_tank_volume, or checks that each is numeric.
     */
    private String water_tank_volume;
    private String black_water_tank_volume;
    private String grey_water_tank_volume;
    /**
     * oil_consumption, current_oil and maximum_speed are also text, so comparing them by value
     * requires parsing at the caller. Under plain string order, "10".compareTo("9") is negative,
     * which places "9" after "10".
     */
    private String oil_consumption;
    private String current_oil;
    private String maximum_speed;
    private String quality;
    private String driving_type;
    private String refitting_factory;
    /**
     * bed is an int, while the bed counts and sizes declared later are Strings. The class keeps no
     * relation between this value and those fields.
     */
    private int bed;
    private String weight;
    private String tank;
    private String body_material;
    private String displacement;
    /**
     * engine's accessors are declared at the very end of the class, getter before setter. Member
     * order has no effect on behavior.
     */
    private String engine;
    /**
     * fuel_type is an int code that is neither checked nor translated here. Any int passed to
     * setFuel_type is stored and returned as is.
     */
    private int fuel_type;
    private int rohs;
    /**
     * stalls_number is a String sitting between int fields, so it defaults to null while its
     * neighbours default to 0.
     */
    private String stalls_number;
    private int driving_mode;
    /**
     * From here to monitoring_system the fields are ints, except for storage_tank_volume,
     * expansion_cabins_attr, the seven bed-count and bed-size fields, sofa_seats_number,
     * refrigerator_volume and gas_irrigation, which are Strings. Each int starts at 0, and the
     * class treats 0 no differently from any other value.
     */
    private int dab;
    private int copilot_seat_airbag;
    private int front_row_lateral_balloon;
    private int rear_row_lateral_balloon;
    private int knee_airbag;
    private int engine_theft_prevention;
    private int central_control_lock;
    private int remote_key;
    private int keyless_startup;
    private int reversing_radar;
    private int night_vision;
    private int reversing_image;
    private int abs;
    private int braking_force_distribution;
    private int brake_assist;
    private int traction_control;
    private int body_stability_control;
    private int hill_start_assist;
    private int hdc;
    private int variable_suspension;
    private int sunshade;
    private int bicycle_stand;
    private int ladder;
    private int external_shower;
    private int external_speaker;
    private int external_lighting;
    private int door_lamp;
    private int external_power_interface;
    private int external_output_power_supply;
    private int water_injecting_port;
    private int urban_water_outlet;
    private int external_kitchen;
    private int external_satellite_antenna_interface;
    private int external_tv;
    private int passenger_door;
    private int skylight;
    private int passenger_door_step;
    private int passenger_door_handrails;
    /**
     * external_storage_tank and storage_tank_volume below are stored separately. A volume can be
     * set while this int is 0, and the reverse, since no setter reads another field.
     */
    private int external_storage_tank;
    private String storage_tank_volume;
    /**
     * expansion_cabins_attr is a single String. Whatever structure its content has is not parsed,
     * split or validated by this class.
     */
    private String expansion_cabins_attr;
    private int parking_leg;
    private int multifunctional_steering_wheel;
    private int cruise_control;
    private int adaptive_cruise;
    private int driver_seat_adjustment;
    private int vice_driver_seat_adjustment;
    private int vehicle_air_conditioning;
    private int air_conditioner;
    private int gps;
    private int central_console_colour_screen;
    private int car_tv;
    private int external_source_interface;
    private int dvd;
    private int bluetooth;
    private int heating_mode;
    /**
     * Single and double bed counts, lengths and widths are all Strings, each independent of the
     * others and of the int bed field.
     */
    private String single_beds_number;
    private String single_beds_len;
    private String single_beds_width;
    private String double_beds_number;
    private String double_beds_len;
    private String double_beds_width;
    /**
     * total_bed_number is not derived from the single and double bed counts. It holds only what
     * its own setter was given.
     */
    private String total_bed_number;
    private int dining_table_area;
    private String sofa_seats_number;
    private int smoke_lampblack_machine;
    /**
     * refrigerator, refrigerator_volume and refrigerator_type are three unlinked fields, two ints
     * and one String. Setting one leaves the other two as they were.
     */
    private int refrigerator;
    private String refrigerator_volume;
    private int refrigerator_type;
    private int vegetable_washing_pond;
    private int water_faucet_regulation;
    private int electromagnetic_furnace;
    private int oven;
    /**
     * gas_irrigation is a String among int fields, so it reads null rather than 0 when unset.
     */
    private String gas_irrigation;
    private int gas_stove;
    private int outdoors_stove;
    private int toilet_form;
    private int shower;
    private int water_heater;
    private int pedestal_pan;
    private int toilet_sink;
    private int ventilator;
    private int washer;
    private int water_pump;
    private int smoke_detector;
    private int carbon_monoxide_alarm;
    private int gas_alarm;
    /**
     * Every field is non-static, non-final and non-transient. Each one is written by default
     * serialization, and each can be reassigned through its setter at any time.
     */
    private int monitoring_system;

    /**
     * Stores the argument directly. Like every setter in the class, it returns nothing, checks
     * nothing and touches no other field, so calls may come in any order and a repeated call
     * simply overwrites the earlier value.
     */
    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    /**
     * Java Beans introspection derives property names from accessor names, so getSecond_id and
     * setSecond_id expose a property named second_id, matching the field. Renaming an accessor
     * changes the property name that introspecting code sees.
     */
    public int getSecond_id() {
        return second_id;
    }

    /**
     * Accepts null, which returns the field to its unset state. String is immutable, so keeping
     * the caller's reference means later caller code cannot alter the stored text.
     */
    public void setRv_name(String rv_name) {
        this.rv_name = rv_name;
    }

    /**
     * No accessor is synchronized and no field is volatile. When one thread sets values and
     * another reads them, the handoff must go through another happens-before edge, such as a lock
     * or a concurrent queue.
     */
    public String getRv_name() {
        return rv_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setMode_production(int mode_production) {
        this.mode_production = mode_production;
    }

    public int getMode_production() {
        return mode_production;
    }

    /**
     * No date parsing happens, so a malformed or empty string is stored as is and only shows up
     * when a caller later interprets it.
     */
    public void setTime_market(String time_market) {
        this.time_market = time_market;
    }

    public String getTime_market() {
        return time_market;
    }

    public void setPlace_origin(String place_origin) {
        this.place_origin = place_origin;
    }

    public String getPlace_origin() {
        return place_origin;
    }

    public void setLoads_person(String loads_person) {
        this.loads_person = loads_person;
    }

    public String getLoads_person() {
        return loads_person;
    }

    public void setChassis_brand(int chassis_brand) {
        this.chassis_brand = chassis_brand;
    }

    public int getChassis_brand() {
        return chassis_brand;
    }

    /**
     * Stores the text verbatim, including any unit suffix or surrounding whitespace, and getLen()
     * later returns that same reference.
     */
    public void setLen(String len) {
        this.len = len;
    }

    public String getLen() {
        return len;
    }

    public void setWide(String wide) {
        this.wide = wide;
    }

    public String getWide() {
        return wide;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setTransmission_case(int transmission_case) {
        this.transmission_case = transmission_case;
    }

    public int getTransmission_case() {
        return transmission_case;
    }

    public void setSolar_panels(String solar_panels) {
        this.solar_panels = solar_panels;
    }

    public String getSolar_panels() {
        return solar_panels;
    }

    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    public String getAlternator() {
        return alternator;
    }

    public void setInverter(String inverter) {
        this.inverter = inverter;
    }

    public String getInverter() {
        return inverter;
    }

    /**
     * Passing null makes getBatteries_number() return null again. The int setters have no
     * comparable way back to the initial state other than writing 0, which is indistinguishable
     * from a real 0.
     */
    public void setBatteries_number(String batteries_number) {
        this.batteries_number = batteries_number;
    }

    public String getBatteries_number() {
        return batteries_number;
    }

    public void setWater_tank_volume(String water_tank_volume) {
        this.water_tank_volume = water_tank_volume;
    }

    public String getWater_tank_volume() {
        return water_tank_volume;
    }

    public void setBlack_water_tank_volume(String black_water_tank_volume) {
        this.black_water_tank_volume = black_water_tank_volume;
    }

    public String getBlack_water_tank_volume() {
        return black_water_tank_volume;
    }

    public void setGrey_water_tank_volume(String grey_water_tank_volume) {
        this.grey_water_tank_volume = grey_water_tank_volume;
    }

    public String getGrey_water_tank_volume() {
        return grey_water_tank_volume;
    }

    public void setOil_consumption(String oil_consumption) {
        this.oil_consumption = oil_consumption;
    }

    public String getOil_consumption() {
        return oil_consumption;
    }

    public void setCurrent_oil(String current_oil) {
        this.current_oil = current_oil;
    }

    public String getCurrent_oil() {
        return current_oil;
    }

    public void setMaximum_speed(String maximum_speed) {
        this.maximum_speed = maximum_speed;
    }

    public String getMaximum_speed() {
        return maximum_speed;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }

    public void setDriving_type(String driving_type) {
        this.driving_type = driving_type;
    }

    public String getDriving_type() {
        return driving_type;
    }

    public void setRefitting_factory(String refitting_factory) {
        this.refitting_factory = refitting_factory;
    }

    public String getRefitting_factory() {
        return refitting_factory;
    }

    /**
     * Any int is stored, so setBed(-1) makes getBed() return -1. No check ties this value to
     * total_bed_number or to the single and double bed counts.
     */
    public void setBed(int bed) {
        this.bed = bed;
    }

    public int getBed() {
        return bed;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setTank(String tank) {
        this.tank = tank;
    }

    public String getTank() {
        return tank;
    }

    public void setBody_material(String body_material) {
        this.body_material = body_material;
    }

    public String getBody_material() {
        return body_material;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setFuel_type(int fuel_type) {
        this.fuel_type = fuel_type;
    }

    public int getFuel_type() {
        return fuel_type;
    }

    public void setRohs(int rohs) {
        this.rohs = rohs;
    }

    public int getRohs() {
        return rohs;
    }

    public void setStalls_number(String stalls_number) {
        this.stalls_number = stalls_number;
    }

    public String getStalls_number() {
        return stalls_number;
    }

    public void setDriving_mode(int driving_mode) {
        this.driving_mode = driving_mode;
    }

    public int getDriving_mode() {
        return driving_mode;
    }

    public void setDab(int dab) {
        this.dab = dab;
    }

    public int getDab() {
        return dab;
    }

    public void setCopilot_seat_airbag(int copilot_seat_airbag) {
        this.copilot_seat_airbag = copilot_seat_airbag;
    }

    public int getCopilot_seat_airbag() {
        return copilot_seat_airbag;
    }

    public void setFront_row_lateral_balloon(int front_row_lateral_balloon) {
        this.front_row_lateral_balloon = front_row_lateral_balloon;
    }

    public int getFront_row_lateral_balloon() {
        return front_row_lateral_balloon;
    }

    public void setRear_row_lateral_balloon(int rear_row_lateral_balloon) {
        this.rear_row_lateral_balloon = rear_row_lateral_balloon;
    }

    public int getRear_row_lateral_balloon() {
        return rear_row_lateral_balloon;
    }

    public void setKnee_airbag(int knee_airbag) {
        this.knee_airbag = knee_airbag;
    }

    public int getKnee_airbag() {
        return knee_airbag;
    }

    public void setEngine_theft_prevention(int engine_theft_prevention) {
        this.engine_theft_prevention = engine_theft_prevention;
    }

    public int getEngine_theft_prevention() {
        return engine_theft_prevention;
    }

    public void setCentral_control_lock(int central_control_lock) {
        this.central_control_lock = central_control_lock;
    }

    public int getCentral_control_lock() {
        return central_control_lock;
    }

    public void setRemote_key(int remote_key) {
        this.remote_key = remote_key;
    }

    public int getRemote_key() {
        return remote_key;
    }

    public void setKeyless_startup(int keyless_startup) {
        this.keyless_startup = keyless_startup;
    }

    public int getKeyless_startup() {
        return keyless_startup;
    }

    public void setReversing_radar(int reversing_radar) {
        this.reversing_radar = reversing_radar;
    }

    public int getReversing_radar() {
        return reversing_radar;
    }

    public void setNight_vision(int night_vision) {
        this.night_vision = night_vision;
    }

    public int getNight_vision() {
        return night_vision;
    }

    public void setReversing_image(int reversing_image) {
        this.reversing_image = reversing_image;
    }

    public int getReversing_image() {
        return reversing_image;
    }

    public void setAbs(int abs) {
        this.abs = abs;
    }

    public int getAbs() {
        return abs;
    }

    public void setBraking_force_distribution(int braking_force_distribution) {
        this.braking_force_distribution = braking_force_distribution;
    }

    public int getBraking_force_distribution() {
        return braking_force_distribution;
    }

    public void setBrake_assist(int brake_assist) {
        this.brake_assist = brake_assist;
    }

    public int getBrake_assist() {
        return brake_assist;
    }

    public void setTraction_control(int traction_control) {
        this.traction_control = traction_control;
    }

    public int getTraction_control() {
        return traction_control;
    }

    public void setBody_stability_control(int body_stability_control) {
        this.body_stability_control = body_stability_control;
    }

    public int getBody_stability_control() {
        return body_stability_control;
    }

    public void setHill_start_assist(int hill_start_assist) {
        this.hill_start_assist = hill_start_assist;
    }

    public int getHill_start_assist() {
        return hill_start_assist;
    }

    public void setHdc(int hdc) {
        this.hdc = hdc;
    }

    public int getHdc() {
        return hdc;
    }

    public void setVariable_suspension(int variable_suspension) {
        this.variable_suspension = variable_suspension;
    }

    public int getVariable_suspension() {
        return variable_suspension;
    }

    public void setSunshade(int sunshade) {
        this.sunshade = sunshade;
    }

    public int getSunshade() {
        return sunshade;
    }

    public void setBicycle_stand(int bicycle_stand) {
        this.bicycle_stand = bicycle_stand;
    }

    public int getBicycle_stand() {
        return bicycle_stand;
    }

    public void setLadder(int ladder) {
        this.ladder = ladder;
    }

    public int getLadder() {
        return ladder;
    }

    public void setExternal_shower(int external_shower) {
        this.external_shower = external_shower;
    }

    public int getExternal_shower() {
        return external_shower;
    }

    public void setExternal_speaker(int external_speaker) {
        this.external_speaker = external_speaker;
    }

    public int getExternal_speaker() {
        return external_speaker;
    }

    public void setExternal_lighting(int external_lighting) {
        this.external_lighting = external_lighting;
    }

    public int getExternal_lighting() {
        return external_lighting;
    }

    public void setDoor_lamp(int door_lamp) {
        this.door_lamp = door_lamp;
    }

    public int getDoor_lamp() {
        return door_lamp;
    }

    public void setExternal_power_interface(int external_power_interface) {
        this.external_power_interface = external_power_interface;
    }

    public int getExternal_power_interface() {
        return external_power_interface;
    }

    public void setExternal_output_power_supply(int external_output_power_supply) {
        this.external_output_power_supply = external_output_power_supply;
    }

    public int getExternal_output_power_supply() {
        return external_output_power_supply;
    }

    public void setWater_injecting_port(int water_injecting_port) {
        this.water_injecting_port = water_injecting_port;
    }

    public int getWater_injecting_port() {
        return water_injecting_port;
    }

    public void setUrban_water_outlet(int urban_water_outlet) {
        this.urban_water_outlet = urban_water_outlet;
    }

    public int getUrban_water_outlet() {
        return urban_water_outlet;
    }

    public void setExternal_kitchen(int external_kitchen) {
        this.external_kitchen = external_kitchen;
    }

    public int getExternal_kitchen() {
        return external_kitchen;
    }

    public void setExternal_satellite_antenna_interface(int external_satellite_antenna_interface) {
        this.external_satellite_antenna_interface = external_satellite_antenna_interface;
    }

    public int getExternal_satellite_antenna_interface() {
        return external_satellite_antenna_interface;
    }

    public void setExternal_tv(int external_tv) {
        this.external_tv = external_tv;
    }

    public int getExternal_tv() {
        return external_tv;
    }

    public void setPassenger_door(int passenger_door) {
        this.passenger_door = passenger_door;
    }

    public int getPassenger_door() {
        return passenger_door;
    }

    public void setSkylight(int skylight) {
        this.skylight = skylight;
    }

    public int getSkylight() {
        return skylight;
    }

    public void setPassenger_door_step(int passenger_door_step) {
        this.passenger_door_step = passenger_door_step;
    }

    public int getPassenger_door_step() {
        return passenger_door_step;
    }

    public void setPassenger_door_handrails(int passenger_door_handrails) {
        this.passenger_door_handrails = passenger_door_handrails;
    }

    public int getPassenger_door_handrails() {
        return passenger_door_handrails;
    }

    public void setExternal_storage_tank(int external_storage_tank) {
        this.external_storage_tank = external_storage_tank;
    }

    public int getExternal_storage_tank() {
        return external_storage_tank;
    }

    /**
     * Can be called whatever external_storage_tank currently holds. The stored volume does not
     * change if that flag is later set back to 0.
     */
    public void setStorage_tank_volume(String storage_tank_volume) {
        this.storage_tank_volume = storage_tank_volume;
    }

    public String getStorage_tank_volume() {
        return storage_tank_volume;
    }

    public void setExpansion_cabins_attr(String expansion_cabins_attr) {
        this.expansion_cabins_attr = expansion_cabins_attr;
    }

    public String getExpansion_cabins_attr() {
        return expansion_cabins_attr;
    }

    public void setParking_leg(int parking_leg) {
        this.parking_leg = parking_leg;
    }

    public int getParking_leg() {
        return parking_leg;
    }

    public void setMultifunctional_steering_wheel(int multifunctional_steering_wheel) {
        this.multifunctional_steering_wheel = multifunctional_steering_wheel;
    }

    public int getMultifunctional_steering_wheel() {
        return multifunctional_steering_wheel;
    }

    public void setCruise_control(int cruise_control) {
        this.cruise_control = cruise_control;
    }

    public int getCruise_control() {
        return cruise_control;
    }

    public void setAdaptive_cruise(int adaptive_cruise) {
        this.adaptive_cruise = adaptive_cruise;
    }

    public int getAdaptive_cruise() {
        return adaptive_cruise;
    }

    public void setDriver_seat_adjustment(int driver_seat_adjustment) {
        this.driver_seat_adjustment = driver_seat_adjustment;
    }

    public int getDriver_seat_adjustment() {
        return driver_seat_adjustment;
    }

    public void setVice_driver_seat_adjustment(int vice_driver_seat_adjustment) {
        this.vice_driver_seat_adjustment = vice_driver_seat_adjustment;
    }

    public int getVice_driver_seat_adjustment() {
        return vice_driver_seat_adjustment;
    }

    public void setVehicle_air_conditioning(int vehicle_air_conditioning) {
        this.vehicle_air_conditioning = vehicle_air_conditioning;
    }

    public int getVehicle_air_conditioning() {
        return vehicle_air_conditioning;
    }

    public void setAir_conditioner(int air_conditioner) {
        this.air_conditioner = air_conditioner;
    }

    public int getAir_conditioner() {
        return air_conditioner;
    }

    public void setGps(int gps) {
        this.gps = gps;
    }

    public int getGps() {
        return gps;
    }

    public void setCentral_console_colour_screen(int central_console_colour_screen) {
        this.central_console_colour_screen = central_console_colour_screen;
    }

    public int getCentral_console_colour_screen() {
        return central_console_colour_screen;
    }

    public void setCar_tv(int car_tv) {
        this.car_tv = car_tv;
    }

    public int getCar_tv() {
        return car_tv;
    }

    public void setExternal_source_interface(int external_source_interface) {
        this.external_source_interface = external_source_interface;
    }

    public int getExternal_source_interface() {
        return external_source_interface;
    }

    public void setDvd(int dvd) {
        this.dvd = dvd;
    }

    public int getDvd() {
        return dvd;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public int getBluetooth() {
        return bluetooth;
    }

    public void setHeating_mode(int heating_mode) {
        this.heating_mode = heating_mode;
    }

    public int getHeating_mode() {
        return heating_mode;
    }

    public void setSingle_beds_number(String single_beds_number) {
        this.single_beds_number = single_beds_number;
    }

    public String getSingle_beds_number() {
        return single_beds_number;
    }

    public void setSingle_beds_len(String single_beds_len) {
        this.single_beds_len = single_beds_len;
    }

    public String getSingle_beds_len() {
        return single_beds_len;
    }

    public void setSingle_beds_width(String single_beds_width) {
        this.single_beds_width = single_beds_width;
    }

    public String getSingle_beds_width() {
        return single_beds_width;
    }

    public void setDouble_beds_number(String double_beds_number) {
        this.double_beds_number = double_beds_number;
    }

    public String getDouble_beds_number() {
        return double_beds_number;
    }

    public void setDouble_beds_len(String double_beds_len) {
        this.double_beds_len = double_beds_len;
    }

    public String getDouble_beds_len() {
        return double_beds_len;
    }

    public void setDouble_beds_width(String double_beds_width) {
        this.double_beds_width = double_beds_width;
    }

    public String getDouble_beds_width() {
        return double_beds_width;
    }

    /**
     * Stored as given. For example, after single_beds_number is set to "2" and double_beds_number
     * to "1", getTotal_bed_number() still returns null until this setter is called, because
     * nothing computes the total.
     */
    public void setTotal_bed_number(String total_bed_number) {
        this.total_bed_number = total_bed_number;
    }

    public String getTotal_bed_number() {
        return total_bed_number;
    }

    public void setDining_table_area(int dining_table_area) {
        this.dining_table_area = dining_table_area;
    }

    public int getDining_table_area() {
        return dining_table_area;
    }

    public void setSofa_seats_number(String sofa_seats_number) {
        this.sofa_seats_number = sofa_seats_number;
    }

    public String getSofa_seats_number() {
        return sofa_seats_number;
    }

    public void setSmoke_lampblack_machine(int smoke_lampblack_machine) {
        this.smoke_lampblack_machine = smoke_lampblack_machine;
    }

    public int getSmoke_lampblack_machine() {
        return smoke_lampblack_machine;
    }

    public void setRefrigerator(int refrigerator) {
        this.refrigerator = refrigerator;
    }

    public int getRefrigerator() {
        return refrigerator;
    }

    /**
     * The volume is kept apart from the refrigerator flag. Setting a volume while refrigerator is
     * 0 is accepted and both values come back unchanged.
     */
    public void setRefrigerator_volume(String refrigerator_volume) {
        this.refrigerator_volume = refrigerator_volume;
    }

    public String getRefrigerator_volume() {
        return refrigerator_volume;
    }

    public void setRefrigerator_type(int refrigerator_type) {
        this.refrigerator_type = refrigerator_type;
    }

    public int getRefrigerator_type() {
        return refrigerator_type;
    }


    public void setVegetable_washing_pond(int vegetable_washing_pond) {
        this.vegetable_washing_pond = vegetable_washing_pond;
    }

    public int getVegetable_washing_pond() {
        return vegetable_washing_pond;
    }

    public void setWater_faucet_regulation(int water_faucet_regulation) {
        this.water_faucet_regulation = water_faucet_regulation;
    }

    public int getWater_faucet_regulation() {
        return water_faucet_regulation;
    }

    public void setElectromagnetic_furnace(int electromagnetic_furnace) {
        this.electromagnetic_furnace = electromagnetic_furnace;
    }

    public int getElectromagnetic_furnace() {
        return electromagnetic_furnace;
    }

    public void setOven(int oven) {
        this.oven = oven;
    }

    public int getOven() {
        return oven;
    }

    /**
     * Takes a String even though the surrounding kitchen fields are ints. A caller passing a
     * number must convert it to text first, and null clears the stored value.
     */
    public void setGas_irrigation(String gas_irrigation) {
        this.gas_irrigation = gas_irrigation;
    }

    public String getGas_irrigation() {
        return gas_irrigation;
    }

    public void setGas_stove(int gas_stove) {
        this.gas_stove = gas_stove;
    }

    public int getGas_stove() {
        return gas_stove;
    }

    public void setOutdoors_stove(int outdoors_stove) {
        this.outdoors_stove = outdoors_stove;
    }

    public int getOutdoors_stove() {
        return outdoors_stove;
    }

    public void setToilet_form(int toilet_form) {
        this.toilet_form = toilet_form;
    }

    public int getToilet_form() {
        return toilet_form;
    }

    public void setShower(int shower) {
        this.shower = shower;
    }

    public int getShower() {
        return shower;
    }

    public void setWater_heater(int water_heater) {
        this.water_heater = water_heater;
    }

    public int getWater_heater() {
        return water_heater;
    }

    public void setPedestal_pan(int pedestal_pan) {
        this.pedestal_pan = pedestal_pan;
    }

    public int getPedestal_pan() {
        return pedestal_pan;
    }

    public void setToilet_sink(int toilet_sink) {
        this.toilet_sink = toilet_sink;
    }

    public int getToilet_sink() {
        return toilet_sink;
    }

    public void setVentilator(int ventilator) {
        this.ventilator = ventilator;
    }

    public int getVentilator() {
        return ventilator;
    }

    public void setWasher(int washer) {
        this.washer = washer;
    }

    public int getWasher() {
        return washer;
    }

    public void setWater_pump(int water_pump) {
        this.water_pump = water_pump;
    }

    public int getWater_pump() {
        return water_pump;
    }

    public void setSmoke_detector(int smoke_detector) {
        this.smoke_detector = smoke_detector;
    }

    public int getSmoke_detector() {
        return smoke_detector;
    }

    public void setCarbon_monoxide_alarm(int carbon_monoxide_alarm) {
        this.carbon_monoxide_alarm = carbon_monoxide_alarm;
    }

    public int getCarbon_monoxide_alarm() {
        return carbon_monoxide_alarm;
    }

    public void setGas_alarm(int gas_alarm) {
        this.gas_alarm = gas_alarm;
    }

    public int getGas_alarm() {
        return gas_alarm;
    }

    public void setMonitoring_system(int monitoring_system) {
        this.monitoring_system = monitoring_system;
    }

    public int getMonitoring_system() {
        return monitoring_system;
    }

    /**
     * Returns the engine field declared near displacement. It sits after all other accessors, but
     * its placement changes nothing about how it behaves.
     */
    public String getEngine() {
        return engine;
    }

    /**
     * Uses the same direct assignment as the other String setters, so passing null resets engine
     * to its initial state.
     */
    public void setEngine(String engine) {
        this.engine = engine;
    }

}
