/*
 * JPA entity mapped to AUKCE that holds an auction's name, description, prices, start and end
 * timestamps, quantity and preview path, with named queries for lookups and date-range searches.
 * It links to one Drazenavec that shares its id, and persistence operations cascade to it. It also
 * links to an owning Lide through IDLIDE. equals and hashCode rest on idaukce alone, while
 * compareTo orders instances by cena.
 */
package entities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "AUKCE")
@XmlRootElement
@NamedQueries({
    // Date bounds are inclusive. findByStartaukce returns auctions starting at or after the time,
    // unordered. findByKonecaukce returns those ending at or after it, soonest end first.
    // findByStartAKonecaukce requires start >= :startaukce and end <= :konecaukce, ordered by
    // start, so an auction that begins inside the window but ends after it is left out.
    @NamedQuery(name = "Aukce.findAll", query = "SELECT a FROM Aukce a"),
    @NamedQuery(name = "Aukce.findByIdaukce", query = "SELECT a FROM Aukce a WHERE a.idaukce = :idaukce"),
    @NamedQuery(name = "Aukce.findByNazev", query = "SELECT a FROM Aukce a WHERE a.nazev = :nazev"),
    @NamedQuery(name = "Aukce.findByPopis", query = "SELECT a FROM Aukce a WHERE a.popis = :popis"),
    @NamedQuery(name = "Aukce.findByStartovacicena", query = "SELECT a FROM Aukce a WHERE a.startovacicena = :startovacicena"),
    @NamedQuery(name = "Aukce.findByMinprihoz", query = "SELECT a FROM Aukce a WHERE a.minprihoz = :minprihoz"),
    @NamedQuery(name = "Aukce.findByStartaukce", query = "SELECT a FROM Aukce a WHERE a.startaukce >= :startaukce"),
    @NamedQuery(name = "Aukce.findByKonecaukce", query = "SELECT a FROM Aukce a WHERE a.konecaukce >= :konecaukce ORDER BY a.konecaukce"),
    @NamedQuery(name = "Aukce.findByStartAKonecaukce", query = "SELECT a FROM Aukce a WHERE a.startaukce >= :startaukce AND a.konecaukce <= :konecaukce ORDER BY a.startaukce"),
    @NamedQuery(name = "Aukce.findByMnozstvi", query = "SELECT a FROM Aukce a WHERE a.mnozstvi = :mnozstvi")})

public class Aukce implements Serializable, Comparable<Object> {
    private static final long serialVersionUID = 1L;
    // The key is assigned, not generated, so idaukce must be set before persist, because @NotNull
    // rejects a null id.
    @Id
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDAUKCE")
    private Integer idaukce;
    @Size(max = 250)
    @Column(name = "NAHLEDAUKCE")
    private String nahledaukce;
    @Size(max = 50)
    @Column(name = "NAZEV")
    private String nazev;
    @Size(max = 4000)
    @Column(name = "POPIS")
    private String popis;
    @Column(name = "CENA")
    private BigDecimal cena;
    // Bean Validation rejects a negative starting price; null passes, since @Min treats null as
    // valid.
    @Min(value = 0)
    @Column(name = "STARTOVACICENA")
    private BigDecimal startovacicena;
    @Column(name = "MINPRIHOZ")
    private BigDecimal minprihoz;
    @Column(name = "STARTAUKCE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startaukce;
    @Column(name = "KONECAUKCE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date konecaukce;
    @Column(name = "MNOZSTVI")
    private Short mnozstvi;
    // Inverse side: Drazenavec.aukce owns the IDAUKCE join, and CascadeType.ALL carries persist,
    // merge, remove and refresh from the auction to its item.
    @OneToOne(cascade = CascadeType.ALL, mappedBy = "aukce")
    private Drazenavec drazenavec;
    // Owning side of the link to Lide; it writes the person's key into IDLIDE, and Lide.aukceList
    // mirrors it.
    @JoinColumn(name = "IDLIDE", referencedColumnName = "IDLIDE")
    @ManyToOne
    private Lide idlide;

    public Aukce() {
    }

    public Aukce(Integer idaukce) {
        this.idaukce = idaukce;
    }

    public Integer getIdaukce() {
        return idaukce;
    }

    public void setIdaukce(Integer idaukce) {
        this.idaukce = idaukce;
    }

    public String getNazev() {
        return nazev;
    }

    public void setNazev(String nazev) {
        this.nazev = nazev;
    }

    public String getPopis() {
        return popis;
    }

    public void setPopis(String popis) {
        this.popis = popis;
    }

    public BigDecimal getStartovacicena() {
        return startovacicena;
    }

    public void setStartovacicena(BigDecimal startovacicena) {
        this.startovacicena = startovacicena;
    }

    public BigDecimal getMinprihoz() {
        return minprihoz;
    }

    public void setMinprihoz(BigDecimal minprihoz) {
        this.minprihoz = minprihoz;
    }

    public Date getStartaukce() {
        return startaukce;
    }

    public void setStartaukce(Date startaukce) {
        this.startaukce = startaukce;
    }

    public Date getKonecaukce() {
        return konecaukce;
    }

    public void setKonecaukce(Date konecaukce) {
        this.konecaukce = konecaukce;
    }

    public Short getMnozstvi() {
        return mnozstvi;
    }

    public void setMnozstvi(Short mnozstvi) {
        this.mnozstvi = mnozstvi;
    }

    public Drazenavec getDrazenavec() {
        return drazenavec;
    }

    public void setDrazenavec(Drazenavec drazenavec) {
        this.drazenavec = drazenavec;
    }

    public Lide getIdlide() {
        return idlide;
    }

    public void setIdlide(Lide idlide) {
        this.idlide = idlide;
    }

    public BigDecimal getCena() {
        return cena;
    }

    public void setCena(BigDecimal cena) {
        this.cena = cena;
    }

    // Falls back to a placeholder path when the field is unset. An empty string gives the .jpg
    // path, while null makes isEmpty throw, and the catch then returns the .gif path.
    public String getNahledaukce() {
        try {
            if (nahledaukce.isEmpty())
                return "/resources/images/neniObr.jpg";
            else
                return nahledaukce;
        } catch (NullPointerException e) {
            return "/resources/images/neniObr.gif";
        }
    }

    public void setNahledaukce(String nahledaukce) {
        this.nahledaukce = nahledaukce;
    }

    // Reads the raw field, so it reports true for both null and empty, even though the getter
    // substitutes a placeholder for them.
    public Boolean jeNahledPrazdny(){
        if (nahledaukce == null || nahledaukce.isEmpty())
            return true;
        else
            return false;
    }

    @Override
    public int hashCode() {
        // Depends only on idaukce; a null id hashes to 0.
        int hash = 0;
        hash += (idaukce != null ? idaukce.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is also false for a null argument, so equals(null) returns false.
        if (!(object instanceof Aukce)) {
            return false;
        }
        Aukce other = (Aukce) object;
        // Instances are equal when both ids are null or both ids match. For example, two new
        // Aukce() objects are equal, and so are two with id 7 but different names.
        if ((this.idaukce == null && other.idaukce != null) || (this.idaukce != null && !this.idaukce.equals(other.idaukce))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Aukce[ idaukce=" + idaukce + " ]";
    }

    @Override
    public int compareTo(Object o) {
        // A non-Aukce argument is only logged at SEVERE, and execution continues to the cast
        // below, which then throws ClassCastException.
        if (!(o instanceof Aukce))
            try {
                throw new Exception("Objekt neni typu Aukce.");
            } catch (Exception ex) {
                Logger.getLogger(Aukce.class.getName()).log(Level.SEVERE, null, ex);
            }
        Aukce other = (Aukce) o;
        // Orders by price with BigDecimal.compareTo, which ignores scale: 10.0 and 10.00 give 0,
        // so this ordering can disagree with the id-based equals.
        return cena.compareTo(other.cena);
    }
    
}
