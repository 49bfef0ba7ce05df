/*
 * Holds one trailer configuration record as private fields, each reachable only through its own
 * setter and getter, which store and return the value unchanged. Measurements, volumes and counts
 * are kept as String, while most other fields are int. No accessor checks, converts or relates one
 * field to another, so related entries such as bed counts, the two lengths and tank fields can
 * disagree.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java computes one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class TrailerConfigData implements Serializable {

    /**
     * String fields start as null and int fields as 0; an int left unset therefore reads back as
     * 0, which a caller cannot tell apart from an explicit 0.
     */
    private String rv_name;
    private String brand_name;
    /**
     * No constants or checks here limit the range of mode_production, so any int is accepted,
     * negatives included.
     */
    private int mode_production;
    private String time_market;
    private String place_origin;
    /**
     * length_without_bracket and length_with_bracket are independent Strings; nothing compares
     * them or checks that either is numeric, so "abc" is stored as readily as "5.2".
     */
    private String length_without_bracket;
    private String wide;
    private String high;
    /**
     * single_beds_number, double_beds_number and total_bed_number are separate Strings with no sum
     * kept; for example "2" single and "1" double can sit beside a total of "4", and all three
     * read back exactly as set.
     */
    private String single_beds_number;
    private String double_beds_number;
    /**
     * Tank volumes are Strings with no unit or format rule enforced here; to compute with them, a
     * caller must parse them and handle null, empty or non-numeric text itself.
     */
    private String water_tank_volume;
    private String black_water_tank_volume;
    private String grey_water_tank_volume;
    /**
     * tractor_type, hitch_ball and the later tractor_ball_size are unrelated ints here; setting
     * one never updates another.
     */
    private int tractor_type;
    private int hitch_ball;
    private int brake_mode;
    private int aks;
    private String quality;
    private String refitting_factory;
    /**
     * bed is an int kept apart from the String bed counts and sizes, so it can read 0 while
     * single_beds_number holds "2".
     */
    private int bed;
    private String length_with_bracket;
    private String weight;
    private String body_material;
    /**
     * Each int field from sunshade down to external_storage_tank accepts any value through its
     * setter; the class keeps no list of allowed values for any of them.
     */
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
    private int external_storage_tank;
    /**
     * storage_tank_volume is a String separate from the int external_storage_tank above, so a
     * volume can be set while that int stays 0.
     */
    private String storage_tank_volume;
    /**
     * Any String is kept as given; the class neither splits nor validates expansion_cabins_attr.
     */
    private String expansion_cabins_attr;
    private int parking_leg;
    private int air_conditioner;
    private int heating_mode;
    /**
     * Bed lengths and widths are four separate Strings, one length and one width per bed kind, not
     * tied to the bed counts above.
     */
    private String single_beds_len;
    private String single_beds_width;
    private String double_beds_len;
    private String double_beds_width;
    private String total_bed_number;
    private int dining_table_area;
    private String sofa_seats_number;
    private int smoke_lampblack_machine;
    /**
     * refrigerator, refrigerator_volume and refrigerator_type are stored independently, so a
     * volume such as "90" may be present while refrigerator reads 0.
     */
    private int refrigerator;
    private String refrigerator_volume;
    private int refrigerator_type;
    private int vegetable_washing_pond;
    private int water_faucet_regulation;
    private int electromagnetic_furnace;
    private int oven;
    /**
     * gas_irrigation is a String set between int fields; its content is kept exactly as passed,
     * empty text included.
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
    /**
     * solar_panels, alternator, inverter and batteries_number are Strings, so batteries_number
     * must be parsed before any arithmetic; joining "2" and "1" as Strings gives "21", not 3.
     */
    private String solar_panels;
    private String alternator;
    private String inverter;
    private String batteries_number;
    private int water_pump;
    /**
     * black_water_tank is an int, separate from the String black_water_tank_volume, and neither
     * setter touches the other.
     */
    private int black_water_tank;
    private int abs;
    private int high_speed_stabilizer;
    private int tractor_ball_size;
    private int signal_light_socket;
    private int electric_car_mover;
    /**
     * second_id is an int defaulting to 0; nothing here rejects 0 or negative values.
     */
    private int second_id;

    /**
     * Each setter in this class is a single assignment with no null check, trim, copy or range
     * test, and a later call simply replaces the earlier value.
     */
    public void setSecond_id(int second_id) {
        this.second_id = second_id;
    }

    /**
     * Each getter returns the field as is; for a String that is the same object passed to the
     * setter, which cannot be altered through either reference because Java Strings are immutable.
     */
    public int getSecond_id() {
        return second_id;
    }

    /**
     * Passing null clears rv_name; the getter then returns null rather than an empty String.
     */
    public void setRv_name(String rv_name) {
        this.rv_name = rv_name;
    }

    public String getRv_name() {
        return rv_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    /**
     * Accepts any int, negatives included, and getMode_production returns it unchanged.
     */
    public void setMode_production(int mode_production) {
        this.mode_production = mode_production;
    }

    public int getMode_production() {
        return mode_production;
    }

    /**
     * time_market is kept as text with no parsing here, so ordering values as text can mislead,
     * since "10" sorts before "9".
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

    public void setLength_without_bracket(String length_without_bracket) {
        this.length_without_bracket = length_without_bracket;
    }

    public String getLength_without_bracket() {
        return length_without_bracket;
    }

    /**
     * wide and high follow the same rule as the lengths: stored Strings, unparsed and unrelated to
     * each other.
     */
    public void setWide(String wide) {
        this.wide = wide;
    }

    public String getWide() {
        return wide;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getHigh() {
        return high;
    }

    /**
     * The bed-count setters do not update total_bed_number, so after changing single or double
     * counts the caller must set the total separately for it to stay consistent.
     */
    public void setSingle_beds_number(String single_beds_number) {
        this.single_beds_number = single_beds_number;
    }

    public String getSingle_beds_number() {
        return single_beds_number;
    }

    public void setDouble_beds_number(String double_beds_number) {
        this.double_beds_number = double_beds_number;
    }

    public String getDouble_beds_number() {
        return double_beds_number;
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

    public void setTractor_type(int tractor_type) {
        this.tractor_type = tractor_type;
    }

    public int getTractor_type() {
        return tractor_type;
    }

    public void setHitch_ball(int hitch_ball) {
        this.hitch_ball = hitch_ball;
    }

    public int getHitch_ball() {
        return hitch_ball;
    }

    public void setBrake_mode(int brake_mode) {
        this.brake_mode = brake_mode;
    }

    public int getBrake_mode() {
        return brake_mode;
    }

    public void setAks(int aks) {
        this.aks = aks;
    }

    public int getAks() {
        return aks;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }

    public void setRefitting_factory(String refitting_factory) {
        this.refitting_factory = refitting_factory;
    }

    public String getRefitting_factory() {
        return refitting_factory;
    }

    /**
     * setBed changes only the int bed; the String bed counts and sizes keep their values.
     */
    public void setBed(int bed) {
        this.bed = bed;
    }

    public int getBed() {
        return bed;
    }

    /**
     * setLength_with_bracket does not touch length_without_bracket, so updating one length leaves
     * the other at its old value.
     */
    public void setLength_with_bracket(String length_with_bracket) {
        this.length_with_bracket = length_with_bracket;
    }

    public String getLength_with_bracket() {
        return length_with_bracket;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setBody_material(String body_material) {
        this.body_material = body_material;
    }

    public String getBody_material() {
        return body_material;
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
     * Setting a volume here does not set external_storage_tank, which stays 0 unless its own
     * setter is called.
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

    public void setAir_conditioner(int air_conditioner) {
        this.air_conditioner = air_conditioner;
    }

    public int getAir_conditioner() {
        return air_conditioner;
    }

    public void setHeating_mode(int heating_mode) {
        this.heating_mode = heating_mode;
    }

    public int getHeating_mode() {
        return heating_mode;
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
     * total_bed_number is taken as given; setting "3" after single "2" and double "2" leaves the
     * stored total at "3".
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

    /**
     * setRefrigerator changes only the int; volume and type keep earlier values, so clearing all
     * three takes a separate call on each.
     */
    public void setRefrigerator(int refrigerator) {
        this.refrigerator = refrigerator;
    }

    public int getRefrigerator() {
        return refrigerator;
    }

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
     * getBatteries_number returns the raw String, possibly null or empty, so Integer.parseInt on
     * it can throw NumberFormatException.
     */
    public void setBatteries_number(String batteries_number) {
        this.batteries_number = batteries_number;
    }

    public String getBatteries_number() {
        return batteries_number;
    }

    public void setWater_pump(int water_pump) {
        this.water_pump = water_pump;
    }

    public int getWater_pump() {
        return water_pump;
    }

    /**
     * setBlack_water_tank does not change black_water_tank_volume; the two are set by separate
     * calls.
     */
    public void setBlack_water_tank(int black_water_tank) {
        this.black_water_tank = black_water_tank;
    }

    public int getBlack_water_tank() {
        return black_water_tank;
    }

    public void setAbs(int abs) {
        this.abs = abs;
    }

    public int getAbs() {
        return abs;
    }

    public void setHigh_speed_stabilizer(int high_speed_stabilizer) {
        this.high_speed_stabilizer = high_speed_stabilizer;
    }

    public int getHigh_speed_stabilizer() {
        return high_speed_stabilizer;
    }

    public void setTractor_ball_size(int tractor_ball_size) {
        this.tractor_ball_size = tractor_ball_size;
    }

    public int getTractor_ball_size() {
        return tractor_ball_size;
    }

    public void setSignal_light_socket(int signal_light_socket) {
        this.signal_light_socket = signal_light_socket;
    }

    public int getSignal_light_socket() {
        return signal_light_socket;
    }

    public void setElectric_car_mover(int electric_car_mover) {
        this.electric_car_mover = electric_car_mover;
    }

    public int getElectric_car_mover() {
        return electric_car_mover;
    }
}
